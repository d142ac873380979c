/*
 * Models a follow-up subscription offer as one Product.Subscription plus Android resource ids for
 * a theme, an image, a title, a description and two button labels, and makes it Parcelable.
 * ExtendedTrial and Discount are the two variants shown, and Discount adds an integer discount.
 * Each variant writes its fields by hand, and its CREATOR reads them back in the same order, so
 * writeToParcel and createFromParcel must always be changed together.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import zenvetec.mirror.free.R

interface FollowupOffer : Parcelable {
    val product: Product.Subscription
    val style: Int
    val image: Int
    val title: Int
    /**
     * ExtendedTrial defaults this to a plurals resource and Discount to a string resource, so the
     * id alone does not tell which lookup applies.
     */
    val description: Int
    val primaryButtonText: Int
    val secondaryButtonText: Int

    /**
     * Only product and image have no default, so every caller must supply them; the other ids fall
     * back to the trial theme and texts.
     */
    data class ExtendedTrial(
        override val product: Product.Subscription,
        override val style: Int = R.style.Theme_Subscription2_FollowupOffer_Trial,
        override val image: Int,
        override val title: Int = R.string.subscription_followup_trial_title_premium,
        override val description: Int = R.plurals.subscription_followup_trial_description_premium,
        override val primaryButtonText: Int = R.string.subscription_followup_trial_primary_button,
        override val secondaryButtonText: Int = R.string.subscription_followup_secondary_button
    ) : FollowupOffer {

        override fun describeContents() = 0

        /**
         * The write order is the parcel layout: product, then style, image, title, description,
         * primaryButtonText and secondaryButtonText; CREATOR reads the same sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeParcelable(product, flags)
            writeInt(style)
            writeInt(image)
            writeInt(title)
            writeInt(description)
            writeInt(primaryButtonText)
            writeInt(secondaryButtonText)
        }

        companion object CREATOR : Parcelable.Creator<ExtendedTrial> {
            /**
             * Here javaClass is the companion's class, whose loader is passed to readParcelable to
             * rebuild the Product; the !! throws if the parcel held a null product.
             */
            override fun createFromParcel(parcel: Parcel) = ExtendedTrial(
                product = parcel.readParcelable(javaClass.classLoader)!!,
                style = parcel.readInt(),
                image = parcel.readInt(),
                title = parcel.readInt(),
                description = parcel.readInt(),
                primaryButtonText = parcel.readInt(),
                secondaryButtonText = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ExtendedTrial>(size)
        }
    }

    data class Discount(
        override val product: Product.Subscription,
        override val style: Int = R.style.Theme_Subscription2_FollowupOffer_Discount,
        override val image: Int,
        override val title: Int = R.string.subscription_followup_discount_title,
        override val description: Int = R.string.subscription_followup_discount_description_premium,
        override val primaryButtonText: Int = R.string.subscription_get_premium,
        override val secondaryButtonText: Int = R.string.subscription_followup_secondary_button,
        val discount: Int
    ) : FollowupOffer {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeParcelable(product, flags)
            writeInt(style)
            writeInt(image)
            writeInt(title)
            writeInt(description)
            writeInt(primaryButtonText)
            writeInt(secondaryButtonText)
            // discount is appended after the six ints shared with ExtendedTrial and is read last
            // in CREATOR below.
            writeInt(discount)
        }

        companion object CREATOR : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel) = Discount(
                product = parcel.readParcelable(javaClass.classLoader)!!,
                style = parcel.readInt(),
                image = parcel.readInt(),
                title = parcel.readInt(),
                description = parcel.readInt(),
                primaryButtonText = parcel.readInt(),
                secondaryButtonText = parcel.readInt(),
                discount = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
        }
    }
}
