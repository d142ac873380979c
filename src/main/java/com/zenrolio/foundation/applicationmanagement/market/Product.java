/*
 * Product identifiers that can be parceled between Android components, in two kinds: Purchase and
 * Subscription. Each kind's writeToParcel writes only the productId string, and its CREATOR reads
 * that string back, so the kind is fixed by which CREATOR does the reading. Equality and hashing
 * depend on productId alone.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Product implements ProductIdentifier, Parcelable {

  public final String productId;

  /**
   * A private constructor can be called only from inside Product's own body, so Purchase and
   * Subscription are the only possible subclasses.
   */
  private Product(String productId) {
    this.productId = productId;
  }

  @Override
  public String getProductId() {
    return productId;
  }

  @Override
  public boolean equals(Object other) {
    boolean result;
    if (this == other) {
      result = true;
    } else if (other instanceof Product) {
      result = this.productId.equals(((Product)other).productId);
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public int hashCode() {
    // Hashes only productId to match equals for hash-based collections; a null productId throws
    // NullPointerException.
    return this.productId.hashCode();
  }

  public static final class Purchase extends Product {

    public static final Creator<Purchase> CREATOR = new Creator<Purchase>() {
      @Override
      public Purchase createFromParcel(Parcel source) {
        // Reads the single string that writeToParcel writes; the two must keep the same count and
        // order of values.
        return new Purchase(source.readString());
      }

      @Override
      public Purchase[] newArray(int size) {
        return new Purchase[size];
      }
    };

    public Purchase(String productId) {
      super(productId);
    }

    @Override
    public int describeContents() {
      // Returning 0 marks the parcel as holding no file descriptors, per the Parcelable contract.
      return 0;
    }

    @Override
    public String toString() {
      return androidx.activity.e.a(android.support.v4.media.c.a("Purchase("), super.productId, ")");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(super.productId);
    }
  }

  public static final class Subscription extends Product {

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
      @Override
      public Subscription createFromParcel(Parcel source) {
        // Mirrors Purchase: reads back the one string that writeToParcel below writes.
        return new Subscription(source.readString());
      }

      @Override
      public Subscription[] newArray(int size) {
        return new Subscription[size];
      }
    };

    public Subscription(String productId) {
      super(productId);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public String toString() {
      return androidx.activity.e.a(android.support.v4.media.c.a("Subscription("), super.productId, ")");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(super.productId);
    }
  }
}
