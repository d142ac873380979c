/*
 * Holds the settings for launching a purchase flow: the factory class that builds it, the product,
 * the screen's text and theme, and the restore, dark, vibration and sound flags. A chain of
 * constructors fills omitted arguments with defaults and ends in the twelve-argument one, which
 * rejects null references before storing every value in a final field. The config can be written
 * to and rebuilt from a Parcel, where writeToParcel and PurchaseFlowConfigCreator must keep the
 * same field order. equals and hashCode compare it by value.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.android.purchase.PurchaseFlowFactory;
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct;

import kotlin.jvm.internal.Intrinsics;

import zenvetec.mirror.free.R;

/**
 * Parcelable configuration needed to start a purchase flow.
 */
public final class PurchaseFlowConfig implements Parcelable {

    /**
     * Used to rebuild instances from a Parcel; it reads the fields in the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<PurchaseFlowConfig> CREATOR = new PurchaseFlowConfigCreator();

    /**
     * Written with writeSerializable, which works because Class is Serializable; it is read back
     * as a raw Class and cast without a check.
     */
    public final Class<? extends PurchaseFlowFactory> factoryClass;

    public final InAppProduct product;

    /**
     * A plain int, so unlike the strings it is not null-checked and passes through parcels
     * unchanged.
     */
    public final int appName;

    public final String featureTitle;

    public final String featureSummary;

    public final String supportSummary;

    public final String placement;

    /**
     * Defaults to R.style.Theme_Purchase when a constructor without a theme parameter is used.
     */
    public final int theme;

    /**
     * False unless the nine- or twelve-argument constructor sets it.
     */
    public final boolean allowRestorePurchase;

    /**
     * Night mode of the purchase screen: true forces dark, false forces light.
     */
    public final boolean isDarkTheme;

    /**
     * Whether button taps on the purchase screen vibrate and click.
     */
    public final boolean isVibrationEnabled;

    /**
     * Defaults to false in every constructor with fewer than twelve arguments, like isDarkTheme
     * and isVibrationEnabled.
     */
    public final boolean isSoundEnabled;

    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass, InAppProduct product,
                              int appName) {

        // Shortest form: all four text fields become empty strings, the default theme is used and
        // restore is off.
        this(factoryClass, product, appName, "", "", "", "", R.style.Theme_Purchase, false);
    }

    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass,
                              InAppProduct product, int appName,
                              String featureTitle) {

        // Fills featureSummary, supportSummary and placement with empty strings, so none of the
        // stored strings is null.
        this(factoryClass, product, appName, featureTitle, "", "", "", R.style.Theme_Purchase, false);
    }

    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass,
                              InAppProduct product, int appName,
                              String featureTitle, String featureSummary) {

        this(factoryClass, product, appName, featureTitle, featureSummary, "", "",
                R.style.Theme_Purchase, false);
    }

    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass,
                              InAppProduct product, int appName,
                              String featureTitle, String featureSummary,
                              String supportSummary) {

        this(factoryClass, product, appName, featureTitle, featureSummary, supportSummary, "",
                R.style.Theme_Purchase, false);
    }

    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass,
                              InAppProduct product, int appName,
                              String featureTitle, String featureSummary,
                              String supportSummary, String placement) {

        this(factoryClass, product, appName, featureTitle, featureSummary, supportSummary, placement,
                R.style.Theme_Purchase, false);
    }

    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass,
                              InAppProduct product, int appName,
                              String featureTitle, String featureSummary,
                              String supportSummary, String placement,
                              int theme) {

        // Keeps the caller's theme but still turns off restore and the three screen flags.
        this(factoryClass, product, appName, featureTitle, featureSummary, supportSummary, placement,
                theme, false);
    }

    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass,
                              InAppProduct product, int appName,
                              String featureTitle, String featureSummary,
                              String supportSummary, String placement,
                              int theme, boolean allowRestorePurchase) {

        this(factoryClass, product, appName, featureTitle, featureSummary, supportSummary, placement,
                theme, allowRestorePurchase, false, false, false);
    }

    /**
     * The nine-argument constructors leave the screen light, silent and without vibration.
     */
    public PurchaseFlowConfig(Class<? extends PurchaseFlowFactory> factoryClass,
                              InAppProduct product, int appName,
                              String featureTitle, String featureSummary,
                              String supportSummary, String placement,
                              int theme, boolean allowRestorePurchase, boolean isDarkTheme,
                              boolean isVibrationEnabled, boolean isSoundEnabled) {

        // Reference arguments are checked first, so a null fails here with the parameter's name;
        // appName and theme are primitives and need no check.
        Intrinsics.checkNotNullParameter(factoryClass, "factoryClass");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(featureTitle, "featureTitle");
        Intrinsics.checkNotNullParameter(featureSummary, "featureSummary");
        Intrinsics.checkNotNullParameter(supportSummary, "supportSummary");
        Intrinsics.checkNotNullParameter(placement, "placement");

        // Values are stored as given, so the empty strings from the shorter constructors stay
        // empty.
        this.factoryClass = factoryClass;
        this.product = product;
        this.appName = appName;
        this.featureTitle = featureTitle;
        this.featureSummary = featureSummary;
        this.supportSummary = supportSummary;
        this.placement = placement;
        this.theme = theme;
        this.allowRestorePurchase = allowRestorePurchase;
        this.isDarkTheme = isDarkTheme;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
    }

    @Override
    public int describeContents() {

        // Returns 0, so no special objects such as file descriptors are flagged.
        return 0;
    }

    /**
     * Compares all twelve fields. Keep this in step with hashCode, so that equal configs give equal
     * hashes.
     */
    @Override
    public boolean equals(Object other) {

        // The same reference is equal at once; anything that is not a PurchaseFlowConfig,
        // including null, falls through to false.
        if (this == other) {
            return true;
        } else if (other instanceof PurchaseFlowConfig) {
            PurchaseFlowConfig config = (PurchaseFlowConfig) other;
            // Object fields are compared with Intrinsics.areEqual, a null-safe equals; ints and
            // booleans are compared with ==.
            if (Intrinsics.areEqual(this.factoryClass, config.factoryClass) &&
                    Intrinsics.areEqual(this.product, config.product) &&
                    this.appName == config.appName &&
                    Intrinsics.areEqual(this.featureTitle, config.featureTitle) &&
                    Intrinsics.areEqual(this.featureSummary, config.featureSummary) &&
                    Intrinsics.areEqual(this.supportSummary, config.supportSummary) &&
                    Intrinsics.areEqual(this.placement, config.placement) &&
                    this.theme == config.theme &&
                    this.allowRestorePurchase == config.allowRestorePurchase &&
                    this.isDarkTheme == config.isDarkTheme &&
                    this.isVibrationEnabled == config.isVibrationEnabled &&
                    this.isSoundEnabled == config.isSoundEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {

        // Uses the usual multiply-by-31 chain over the same twelve fields as equals, with each
        // boolean counting as 1 or 0. Because isSoundEnabled is added last, two configs that
        // differ only in it get hashes exactly 1 apart.
        int result = factoryClass != null ? factoryClass.hashCode() : 0;
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + appName;
        result = 31 * result + (featureTitle != null ? featureTitle.hashCode() : 0);
        result = 31 * result + (featureSummary != null ? featureSummary.hashCode() : 0);
        result = 31 * result + (supportSummary != null ? supportSummary.hashCode() : 0);
        result = 31 * result + (placement != null ? placement.hashCode() : 0);
        result = 31 * result + theme;
        result = 31 * result + (allowRestorePurchase ? 1 : 0);
        result = 31 * result + (isDarkTheme ? 1 : 0);
        result = 31 * result + (isVibrationEnabled ? 1 : 0);
        result = 31 * result + (isSoundEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {

        // Lists every field by name in declaration order; product and factoryClass print through
        // their own toString.
        return "PurchaseFlowConfig(factoryClass=" + this.factoryClass + ", product=" + this.product +
                ", appName=" + this.appName + ", featureTitle=" + this.featureTitle +
                ", featureSummary=" + this.featureSummary + ", supportSummary=" +
                this.supportSummary + ", placement=" + this.placement + ", theme=" + this.theme +
                ", allowRestorePurchase=" + this.allowRestorePurchase + ", isDarkTheme=" +
                this.isDarkTheme + ", isVibrationEnabled=" + this.isVibrationEnabled +
                ", isSoundEnabled=" + this.isSoundEnabled + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the read order in createFromParcel. Reordering or adding a field
        // needs both sides changed together, or values shift into the wrong fields.
        parcel.writeSerializable(this.factoryClass);
        parcel.writeParcelable(this.product, flags);
        parcel.writeInt(this.appName);
        parcel.writeString(this.featureTitle);
        parcel.writeString(this.featureSummary);
        parcel.writeString(this.supportSummary);
        parcel.writeString(this.placement);
        parcel.writeInt(this.theme);
        // Booleans go out as 1 or 0 and come back true for any nonzero int.
        parcel.writeInt(this.allowRestorePurchase ? 1 : 0);
        parcel.writeInt(this.isDarkTheme ? 1 : 0);
        parcel.writeInt(this.isVibrationEnabled ? 1 : 0);
        parcel.writeInt(this.isSoundEnabled ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public static final class PurchaseFlowConfigCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel in) {

            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates constructor arguments left to right, so the reads happen in the same
            // order as the writes. The product is read with this class's class loader.
            return new PurchaseFlowConfig((Class) in.readSerializable(),
                    (InAppProduct) in.readParcelable(PurchaseFlowConfig.class.getClassLoader()),
                    in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0,
                    in.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {

            // Creates the typed PurchaseFlowConfig array for Parcel array reading.
            return new PurchaseFlowConfig[size];
        }
    }
}
