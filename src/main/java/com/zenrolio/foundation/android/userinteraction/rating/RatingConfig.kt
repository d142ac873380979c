/*
 * Holds the settings for a rating dialog as an immutable Parcelable value, so it can be passed
 * inside an Intent or Bundle. The nested Builder takes a store Intent and lets callers change only
 * the style, purchase input and persistence scope, and build() gives every other field a fixed
 * default. writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same
 * order, and the nullable purchase input is preceded by a 0/1 presence flag. CREATOR exposes the
 * creator as a static field for the Android framework.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

data class RatingConfig(
    val storeIntent: Intent,
    val styleResId: Int,
    val purchaseInput: PurchaseConfig?,
    val showAlways: Boolean,
    val emailParams: List<String>,
    val minRatingToRedirectToStore: Int,
    val fiveStarOnly: Boolean,
    val isDarkTheme: Boolean,
    val forcePortraitOrientation: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val openEmailDirectly: Boolean,
    val persistenceScope: String?,
    val bottomSheetLayout: Boolean
) : Parcelable {
    /**
     * Only storeIntent is required; the three mutable fields start from the defaults below and may
     * be changed in any order before build().
     */
    class Builder(
        private val storeIntent: Intent
    ) {

        private var styleResId = R.style.Rating_Dialog
        private var purchaseInput: PurchaseConfig? = null
        private var persistenceScope: String? = null

        fun setPurchaseInput(purchaseInput: PurchaseConfig?) {
            this.purchaseInput = purchaseInput
        }

        /**
         * Replaces the null default scope with a constant prefix string; without this call
         * persistenceScope stays null in the built config.
         */
        fun useV3Scope() {
            persistenceScope = "v3-"
        }

        fun useAltStyle() {
            styleResId = R.style.AltRating_Dialog
        }

        /**
         * Each call creates a new RatingConfig: the boolean flags are false, emailParams is empty
         * and minRatingToRedirectToStore is 5, because the builder has no setters for them.
         */
        fun build(): RatingConfig {
            return RatingConfig(
                storeIntent = storeIntent,
                styleResId = styleResId,
                purchaseInput = purchaseInput,
                showAlways = false,
                emailParams = listOf(),
                minRatingToRedirectToStore = 5,
                fiveStarOnly = false,
                isDarkTheme = false,
                forcePortraitOrientation = false,
                isVibrationEnabled = false,
                isSoundEnabled = false,
                openEmailDirectly = false,
                persistenceScope = persistenceScope,
                bottomSheetLayout = false
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(storeIntent, flags)
        parcel.writeInt(styleResId)
        // The flag tells the reader whether PurchaseConfig data follows; for example, a null
        // purchaseInput writes just 0 and nothing else.
        if (purchaseInput == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            purchaseInput.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (showAlways) 1 else 0)
        parcel.writeStringList(emailParams)
        parcel.writeInt(minRatingToRedirectToStore)
        parcel.writeInt(if (fiveStarOnly) 1 else 0)
        parcel.writeInt(if (isDarkTheme) 1 else 0)
        parcel.writeInt(if (forcePortraitOrientation) 1 else 0)
        parcel.writeInt(if (isVibrationEnabled) 1 else 0)
        parcel.writeInt(if (isSoundEnabled) 1 else 0)
        parcel.writeInt(if (openEmailDirectly) 1 else 0)
        // writeString accepts null, so a missing scope is read back as null.
        parcel.writeString(persistenceScope)
        parcel.writeInt(if (bottomSheetLayout) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<RatingConfig> {
        override fun createFromParcel(parcel: Parcel): RatingConfig {
            // Reads must mirror writeToParcel field for field; the !! relies on storeIntent having
            // been written non-null, which its non-null constructor parameter ensures.
            val storeIntent = parcel.readParcelable<Intent>(RatingConfig::class.java.classLoader)!!
            val styleResId = parcel.readInt()
            val purchaseInput = if (parcel.readInt() == 0) {
                null
            } else {
                PurchaseConfig.CREATOR.createFromParcel(parcel)
            }
            val showAlways = parcel.readInt() != 0
            // writeToParcel always writes a non-null list, so this !! holds for parcels it
            // produced.
            val emailParams = parcel.createStringArrayList()!!
            val minRatingToRedirectToStore = parcel.readInt()
            val fiveStarOnly = parcel.readInt() != 0
            val isDarkTheme = parcel.readInt() != 0
            val forcePortraitOrientation = parcel.readInt() != 0
            val isVibrationEnabled = parcel.readInt() != 0
            val isSoundEnabled = parcel.readInt() != 0
            val openEmailDirectly = parcel.readInt() != 0
            val persistenceScope = parcel.readString()
            val bottomSheetLayout = parcel.readInt() != 0
            return RatingConfig(
                storeIntent,
                styleResId,
                purchaseInput,
                showAlways,
                emailParams,
                minRatingToRedirectToStore,
                fiveStarOnly,
                isDarkTheme,
                forcePortraitOrientation,
                isVibrationEnabled,
                isSoundEnabled,
                openEmailDirectly,
                persistenceScope,
                bottomSheetLayout
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RatingConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingConfig> = ParcelCreator()
    }
}
