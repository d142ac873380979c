/*
 * Models three paywall variants as a sealed Parcelable hierarchy so a chosen variant can be passed
 * between Android components. Each variant flattens its fields by hand in writeToParcel and
 * rebuilds them in its CREATOR.createFromParcel, reading in exactly the order written, so adding
 * or reordering a field means changing both methods together. Nested configs write themselves
 * inline through their own writeToParcel, with no class name, and are read back through their own
 * createFromParcel, while title and a few other values go through writeParcelable. Booleans and
 * optional resource ids are stored as plain ints.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import paywall.FeaturesConfigProvider
import paywall.PromotionsProvider

sealed interface SubscriptionType2 : Parcelable {

    /**
     * Each variant narrows this to its own ProductsConfig subtype, and its reader calls that
     * subtype's createFromParcel directly.
     */
    val productsConfig: ProductsConfig

    val subscriptionButtonText: CharSequence?

    val subscriptionButtonTrialText: CharSequence?

    val oldInfoText: Boolean

    val title: TitleProvider

    /**
     * Variant carrying a discount figure and a list of raw resource ids in place of promotions and
     * features config; the last three fields default to null, null and true.
     */
    data class WinBack(
        override val title: TitleProvider,
        val discount: Int,
        override val productsConfig: ProductsConfig.WinBack,
        val featuresResIds: List<@RawRes Int>,
        override val subscriptionButtonText: CharSequence? = null,
        override val subscriptionButtonTrialText: CharSequence? = null,
        override val oldInfoText: Boolean = true,
    ) : SubscriptionType2 {

        /**
         * 0 declares that no file descriptors are in the flattened data; the same holds for every
         * describeContents here.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(title, flags)
            writeInt(discount)
            // Written inline without a class tag, so the reader must already know the subtype;
            // createFromParcel calls ProductsConfig.WinBack.createFromParcel at the same position.
            productsConfig.writeToParcel(out, flags)
            // Length prefix, then one int per id: a list [a, b] writes 2, a, b, and an empty list
            // writes only 0.
            writeInt(featuresResIds.size)
            featuresResIds.forEach { writeInt(it) }
            // TextUtils keeps the spans of styled text and accepts null, which
            // CHAR_SEQUENCE_CREATOR hands back as null.
            TextUtils.writeToParcel(subscriptionButtonText, out, flags)
            TextUtils.writeToParcel(subscriptionButtonTrialText, out, flags)
            // Stored as 1 or 0 through toInt below; the reader treats only 1 as true, so any other
            // int becomes false.
            writeInt(oldInfoText.toInt())
        }

        companion object CREATOR : Parcelable.Creator<WinBack> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Named arguments are evaluated top to bottom, which matches the write order;
                // title was written from a non-null value, so the !! throws only if the stored
                // value is null.
                WinBack(
                    title = readParcelableCompat()!!,
                    discount = readInt(),
                    productsConfig = ProductsConfig.WinBack.createFromParcel(this),
                    featuresResIds = List(readInt()) { readInt() },
                    subscriptionButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    subscriptionButtonTrialText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    oldInfoText = readInt() == 1,
                )
            }

            /**
             * Standard Creator contract: an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<WinBack?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Variant that adds a discount block plus promotions and features config, which also fulfil
     * PromotionsProvider and FeaturesConfigProvider.
     */
    data class Discount(
        override val title: TitleProvider,
        val discountBlockConfig: DiscountBlockConfig,
        override val productsConfig: ProductsConfig.Discount,
        override val promotions: Promotions,
        override val featuresConfig: FeaturesConfig,
        override val subscriptionButtonText: CharSequence? = null,
        override val subscriptionButtonTrialText: CharSequence? = null,
        override val oldInfoText: Boolean = true,
    ) : SubscriptionType2, PromotionsProvider, FeaturesConfigProvider {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(title, flags)
            // Unlike productsConfig this goes through writeParcelable, so it is read back with
            // readParcelableCompat rather than a direct creator call.
            writeParcelable(discountBlockConfig, flags)
            productsConfig.writeToParcel(out, flags)
            // Promotions and featuresConfig are written inline one after the other, and their read
            // calls must stay in this same order.
            promotions.writeToParcel(out, flags)
            featuresConfig.writeToParcel(out, flags)
            TextUtils.writeToParcel(subscriptionButtonText, out, flags)
            TextUtils.writeToParcel(subscriptionButtonTrialText, out, flags)
            writeInt(oldInfoText.toInt())
        }

        companion object CREATOR : Parcelable.Creator<Discount> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Discount(
                    title = readParcelableCompat()!!,
                    discountBlockConfig = readParcelableCompat<DiscountBlockConfig>()!!,
                    productsConfig = ProductsConfig.Discount.createFromParcel(this),
                    promotions = Promotions.createFromParcel(this),
                    featuresConfig = FeaturesConfig.createFromParcel(this),
                    subscriptionButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    subscriptionButtonTrialText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    oldInfoText = readInt() == 1,
                )
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Richest variant: adds an image, optional subtitle and background resource ids, and an
     * optional follow-up offer on top of the Discount-style fields.
     */
    data class Standard(
        override val title: TitleProvider,
        val image: AppImage,
        @StringRes val subtitleResId: Int?,
        @DrawableRes val backgroundImageResId: Int?,
        override val productsConfig: ProductsConfig.Standard,
        override val promotions: Promotions,
        override val featuresConfig: FeaturesConfig,
        val followupOffer: FollowupOffer? = null,
        override val subscriptionButtonText: CharSequence? = null,
        override val subscriptionButtonTrialText: CharSequence? = null,
        override val oldInfoText: Boolean = true,
    ) : SubscriptionType2, PromotionsProvider, FeaturesConfigProvider {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(title, flags)
            image.writeToParcel(out, flags)
            // Nullable ids use a presence flag: null writes 0 alone, a value v writes 1 then v.
            if (subtitleResId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subtitleResId)
            }
            if (backgroundImageResId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(backgroundImageResId)
            }
            productsConfig.writeToParcel(out, flags)
            promotions.writeToParcel(out, flags)
            featuresConfig.writeToParcel(out, flags)
            // followupOffer may be null; writeParcelable stores that, and the reader takes it
            // without !!, so null round-trips.
            writeParcelable(followupOffer, flags)
            TextUtils.writeToParcel(subscriptionButtonText, out, flags)
            TextUtils.writeToParcel(subscriptionButtonTrialText, out, flags)
            writeInt(oldInfoText.toInt())
        }

        companion object CREATOR : Parcelable.Creator<Standard> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Standard(
                    title = readParcelableCompat()!!,
                    image = AppImage.createFromParcel(this),
                    subtitleResId = when (readInt()) {
                        // Flag 0 means no id follows, so nothing more is read for this field; any
                        // flag other than 0 or 1 throws IllegalArgumentException.
                        0 -> null
                        1 -> readInt()
                        else -> throw IllegalArgumentException("Failed to parse subtitle id.")
                    },
                    backgroundImageResId = when (readInt()) {
                        0 -> null
                        1 -> readInt()
                        else -> throw IllegalArgumentException("Failed to parse background image id.")
                    },
                    productsConfig = ProductsConfig.Standard.createFromParcel(this),
                    promotions = Promotions.createFromParcel(this),
                    featuresConfig = FeaturesConfig.createFromParcel(this),
                    followupOffer = readParcelableCompat(),
                    subscriptionButtonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    subscriptionButtonTrialText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                    oldInfoText = readInt() == 1,
                )
            }

            override fun newArray(size: Int): Array<Standard?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Shared by all three writers; the readers undo it with readInt() == 1.
 */
private fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
