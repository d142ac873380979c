/*
 * Models a store product as either a subscription or a one-time purchase, each identified by a SKU
 * string and passed between Android components as a Parcelable. Both variants write only the SKU
 * to the parcel, and their CREATOR reads that one string back, so a product survives the round
 * trip. Equality requires the same concrete class and an equal SKU, so a Subscription and a
 * Purchase with the same SKU are not equal.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public interface InAppProduct extends Parcelable {
    String getSku();

    final class Subscription implements InAppProduct {
        /**
         * Android looks up this static field by its exact name to rebuild instances from a parcel,
         * so it must keep the name CREATOR.
         */
        public static final Parcelable.Creator<InAppProduct.Subscription> CREATOR;
        public final String sku;

        static {
            final class SubscriptionCreator implements Parcelable.Creator {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Reads the single string that writeToParcel wrote. If the parcel holds null
                    // there, the constructor's null check throws.
                    return new InAppProduct.Subscription(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    // Gives the framework a correctly typed array for unparceling lists and arrays
                    // of subscriptions.
                    return new InAppProduct.Subscription[size];
                }
            }
            CREATOR = new SubscriptionCreator();
        }

        public Subscription(String sku) {
            // A null SKU throws here, so every instance holds a non-null sku and hashCode never
            // dereferences null.
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.sku = sku;
        }

        @Override
        public String getSku() {
            return sku;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InAppProduct.Subscription)) {
                return false;
            }
            InAppProduct.Subscription subscription = (InAppProduct.Subscription) o;
            return Intrinsics.areEqual(sku, subscription.sku);
        }

        @Override
        public int hashCode() {
            // Uses only the SKU, which matches equals, so equal subscriptions share a hash and
            // behave correctly in sets and as map keys.
            return sku.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Subscription(sku=").append(sku).append(')').toString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries only a string and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Must stay in step with createFromParcel: one string, written and read in the same
            // position.
            out.writeString(sku);
        }
    }

    /**
     * Mirrors Subscription field for field but is a separate class, so a purchase never equals a
     * subscription with the same SKU.
     */
    final class Purchase implements InAppProduct {
        public static final Parcelable.Creator<InAppProduct.Purchase> CREATOR;
        public final String sku;

        static {
            final class PurchaseCreator implements Parcelable.Creator {
                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Reads back the one string written by writeToParcel, and a null value is
                    // rejected by the constructor.
                    return new InAppProduct.Purchase(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    return new InAppProduct.Purchase[size];
                }
            }
            CREATOR = new PurchaseCreator();
        }

        public Purchase(String sku) {
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.sku = sku;
        }

        @Override
        public String getSku() {
            return sku;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InAppProduct.Purchase)) {
                return false;
            }
            InAppProduct.Purchase purchase = (InAppProduct.Purchase) o;
            return Intrinsics.areEqual(sku, purchase.sku);
        }

        @Override
        public int hashCode() {
            // Based on the SKU alone, consistent with equals, which also checks the class.
            return sku.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Purchase(sku=").append(sku).append(')').toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(sku);
        }
    }
}
