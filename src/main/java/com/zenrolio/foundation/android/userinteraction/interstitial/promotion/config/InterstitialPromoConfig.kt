/*
 * Holds one immutable set of interstitial promotion settings: promo type, optional theme,
 * vibration and sound flags, resource ids and counters. It can travel between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the same order,
 * since nearly all fields are plain ints and a mismatch would silently swap them. equals, hashCode
 * and toString are written by hand over all fifteen fields. Builder only exposes fixed read-only
 * values.
 */
package com.zenrolio.foundation.android.userinteraction.interstitial.promotion.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import zenvetec.mirror.free.R
import unnamed.PromoType

/**
 * The internal constructor means code outside the module can obtain instances only through
 * CREATOR.
 */
public class InterstitialPromoConfig internal constructor(
    public val type: PromoType,
    public val isDarkTheme: Boolean?,
    public val isVibrationEnabled: Boolean?,
    public val isSoundEnabled: Boolean?,
    @StyleRes public val styleResId: Int,
    @StringRes public val titleRedIs: Int,
    @StringRes public val messageRedIs: Int,
    @DrawableRes public val imageRedIs: Int,
    @StringRes public val primaryButtonRedIs: Int,
    public val numberOfSessionsAfterInstall: Int,
    public val numberOfSessionsAfterUpdate: Int,
    public val numberOfInterstitialsShown: Int,
    public val daysAfterLastPromo: Int,
    public val maxShowCount: Int,
    public val numberOfInterstitialsShownBeforeFirstShow: Int,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name, so renaming a PromoType constant breaks valueOf when
        // reading an older parcel.
        parcel.writeString(type.name)
        // Nullable booleans are written as a presence flag followed by the value
        if (isDarkTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDarkTheme) 1 else 0)
        }
        // The encoding traced for each flag: null writes a single 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (isVibrationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVibrationEnabled) 1 else 0)
        }
        if (isSoundEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSoundEnabled) 1 else 0)
        }

        // From here on there are eleven ints, in constructor order, and createFromParcel reads
        // them back positionally.
        parcel.writeInt(styleResId)
        parcel.writeInt(titleRedIs)
        parcel.writeInt(messageRedIs)
        parcel.writeInt(imageRedIs)
        parcel.writeInt(primaryButtonRedIs)

        parcel.writeInt(numberOfSessionsAfterInstall)
        parcel.writeInt(numberOfSessionsAfterUpdate)
        parcel.writeInt(numberOfInterstitialsShown)

        parcel.writeInt(daysAfterLastPromo)
        parcel.writeInt(maxShowCount)
        parcel.writeInt(numberOfInterstitialsShownBeforeFirstShow)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Compares every field, including the nullable flags; null equals only null.
        return other is InterstitialPromoConfig &&
                type == other.type &&
                isDarkTheme == other.isDarkTheme &&
                isVibrationEnabled == other.isVibrationEnabled &&
                isSoundEnabled == other.isSoundEnabled &&
                styleResId == other.styleResId &&
                titleRedIs == other.titleRedIs &&
                messageRedIs == other.messageRedIs &&
                imageRedIs == other.imageRedIs &&
                primaryButtonRedIs == other.primaryButtonRedIs &&
                numberOfSessionsAfterInstall == other.numberOfSessionsAfterInstall &&
                numberOfSessionsAfterUpdate == other.numberOfSessionsAfterUpdate &&
                numberOfInterstitialsShown == other.numberOfInterstitialsShown &&
                daysAfterLastPromo == other.daysAfterLastPromo &&
                maxShowCount == other.maxShowCount &&
                numberOfInterstitialsShownBeforeFirstShow == other.numberOfInterstitialsShownBeforeFirstShow
    }

    /**
     * Uses the same fields as equals, so equal configs always hash alike. A null flag contributes
     * 0 through Kotlin's nullable hashCode, and each step multiplies the running value by 31
     * before adding the next field.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + isDarkTheme.hashCode()
        result = result * 31 + isVibrationEnabled.hashCode()
        result = result * 31 + isSoundEnabled.hashCode()
        result = result * 31 + styleResId.hashCode()
        result = result * 31 + titleRedIs.hashCode()
        result = result * 31 + messageRedIs.hashCode()
        result = result * 31 + imageRedIs.hashCode()
        result = result * 31 + primaryButtonRedIs.hashCode()
        result = result * 31 + numberOfSessionsAfterInstall.hashCode()
        result = result * 31 + numberOfSessionsAfterUpdate.hashCode()
        result = result * 31 + numberOfInterstitialsShown.hashCode()
        result = result * 31 + daysAfterLastPromo.hashCode()
        result = result * 31 + maxShowCount.hashCode()
        result = result * 31 + numberOfInterstitialsShownBeforeFirstShow.hashCode()
        return result
    }

    public override fun toString(): String {
        return "InterstitialPromoConfig(" +
                "type=$type, " +
                "isDarkTheme=$isDarkTheme, " +
                "isVibrationEnabled=$isVibrationEnabled, " +
                "isSoundEnabled=$isSoundEnabled, " +
                "styleResId=$styleResId, " +
                "titleRedIs=$titleRedIs, " +
                "messageRedIs=$messageRedIs, " +
                "imageRedIs=$imageRedIs, " +
                "primaryButtonRedIs=$primaryButtonRedIs, " +
                "numberOfSessionsAfterInstall=$numberOfSessionsAfterInstall, " +
                "numberOfSessionsAfterUpdate=$numberOfSessionsAfterUpdate, " +
                "numberOfInterstitialsShown=$numberOfInterstitialsShown, " +
                "daysAfterLastPromo=$daysAfterLastPromo, " +
                "maxShowCount=$maxShowCount, " +
                "numberOfInterstitialsShownBeforeFirstShow=$numberOfInterstitialsShownBeforeFirstShow" +
                ")"
    }

    /**
     * Every property is a val with a fixed initializer, so an instance always reports these
     * values. It has no entries for daysAfterLastPromo, numberOfInterstitialsShownBeforeFirstShow
     * or the three optional flags.
     */
    public class Builder {
        public val type: PromoType = PromoType.DIALOG
        @StyleRes
        public val styleResId: Int = R.style.Theme_InteractionDialog
        @StringRes
        public val titleResId: Int = R.string.interstitial_promo_title
        @StringRes
        public val messageResId: Int = R.string.interstitial_promo_message
        @DrawableRes
        public val imageResId: Int = R.drawable.interstitial_promo_image
        @StringRes
        public val primaryButtonResId: Int = R.string.interstitial_promo_button_text
        /**
         * Default counts: two sessions after install, one after an update, four interstitials
         * shown and at most two displays.
         */
        public val numberOfSessionsAfterInstall: Int = 2
        public val numberOfSessionsAfterUpdate: Int = 1
        public val numberOfInterstitialsShown: Int = 4
        public val maxShowCount: Int = 2
    }

    internal companion object CREATOR : Parcelable.Creator<InterstitialPromoConfig> {

        /**
         * Kotlin evaluates the arguments left to right, so reads follow the write order. In each
         * flag expression the presence int is read first, and the value int is read only when
         * presence is non-zero. A null type name triggers the !! and throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InterstitialPromoConfig {
            return InterstitialPromoConfig(
                PromoType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Provides the typed array that Parcelable containers need; every slot starts as null.
         */
        override fun newArray(size: Int): Array<InterstitialPromoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
