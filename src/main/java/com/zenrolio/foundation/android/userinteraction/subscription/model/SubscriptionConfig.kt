/*
 * Holds the resource ids, products and flags that set up a subscription screen, and rejects bad
 * combinations as soon as it is built. The init block checks that the chosen type has the config
 * it needs. It also checks that discount and win-back products match the base products slot by
 * slot. writeToParcel then flattens every property into a Parcel in one fixed sequence, and
 * whoever reads the parcel back through CREATOR has to take the values in that same sequence.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.applicationmanagement.market.Product
import subscription.SubscriptionConfigCreator
import subscription.SubscriptionType

data class SubscriptionConfig(
    @param:StringRes val appName: Int,
    @param:StringRes val appNameSuffix: Int,
    val inAppProducts: InAppProducts,
    val discountConfig: DiscountConfig?,
    val winBackConfig: WinBackConfig?,
    @param:StyleRes val theme: Int,
    @param:StyleRes val noInternetDialogTheme: Int,
    val type: SubscriptionType,
    @param:DrawableRes val subscriptionImage: Int,
    @param:DrawableRes val subscriptionBackgroundImage: Int,
    @param:StringRes val subscriptionTitle: Int,
    @param:StringRes val subtitle: Int?,
    val promotionItems: Map<Product, List<PromotionView>>,
    @param:ArrayRes val featureList: Int,
    val placement: String,
    val analyticsType: String,
    val showSkipButton: Boolean,
    val isDarkTheme: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean,
    @param:StringRes val subscriptionButtonText: Int,
) : Parcelable {

    /**
     * Runs on every construction, so an invalid setup fails at once with IllegalStateException.
     * For example, type DISCOUNT with a null discountConfig throws before any product is compared.
     */
    init {
        if (type == SubscriptionType.DISCOUNT && discountConfig == null) {
            throw IllegalStateException("Discount config must be provided for discount subscription")
        }
        if (type == SubscriptionType.WIN_BACK && winBackConfig == null) {
            throw IllegalStateException("Features config must be provided for win back subscription")
        }

        // Only the runtime class of each slot is compared, not equality. A discounted first
        // product passes if it is the same Product subclass as the original first product,
        // whatever its contents.
        val firstOriginalProduct = inAppProducts.firstProduct
        val secondOriginalProduct = inAppProducts.secondProduct
        val thirdOriginalProduct = inAppProducts.thirdProduct
        discountConfig?.let {
            val firstDiscountedProduct = it.products.firstProduct
            val secondDiscountedProduct = it.products.secondProduct
            val thirdDiscountedProduct = it.products.thirdProduct

            if (firstOriginalProduct::class.java != firstDiscountedProduct::class.java) {
                throw IllegalStateException("Discount product must be the same as the first product")
            }
            if (secondOriginalProduct::class.java != secondDiscountedProduct::class.java) {
                throw IllegalStateException("Discount product must be the same as the second product")
            }
            if (thirdOriginalProduct::class.java != thirdDiscountedProduct::class.java) {
                throw IllegalStateException("Discount product must be the same as the third product")
            }
        }

        // Win-back products are checked against the same base slots. Each non-null config is
        // checked on its own, whatever the type.
        winBackConfig?.let {
            val originalFirstProduct = it.products.firstProduct
            val originalSecondProduct = it.products.secondProduct
            val originalThirdProduct = it.products.thirdProduct

            if (firstOriginalProduct::class.java != originalFirstProduct::class.java) {
                throw IllegalStateException("Win back product must be the same as the first product")
            }
            if (secondOriginalProduct::class.java != originalSecondProduct::class.java) {
                throw IllegalStateException("Win back product must be the same as the second product")
            }
            if (thirdOriginalProduct::class.java != originalThirdProduct::class.java) {
                throw IllegalStateException("Win back product must be the same as the third product")
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write sequence is the wire format. Moving, adding or removing one write without the same
     * change on the reading side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(appName)
        out.writeInt(appNameSuffix)
        inAppProducts.writeToParcel(out, flags)
        // Each nullable member gets a presence int first: 0 means nothing more follows for it, 1
        // means its data comes next.
        if (discountConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discountConfig.writeToParcel(out, flags)
        }
        if (winBackConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            winBackConfig.writeToParcel(out, flags)
        }
        out.writeInt(theme)
        out.writeInt(noInternetDialogTheme)
        // The enum is written as its name string, not its ordinal.
        out.writeString(type.name)
        out.writeInt(subscriptionImage)
        out.writeInt(subscriptionBackgroundImage)
        out.writeInt(subscriptionTitle)
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subtitle)
        }
        // The map goes out as its size, then for each entry: the product, the list length, and
        // each PromotionView's own fields. For example, two products with 3 and 1 views write 2,
        // product, 3, three views, product, 1, one view.
        out.writeInt(promotionItems.size)
        promotionItems.forEach { (product, promotionView) ->
            out.writeParcelable(product, flags)
            out.writeInt(promotionView.size)
            promotionView.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(featureList)
        out.writeString(placement)
        out.writeString(analyticsType)
        // Booleans are stored as ints, 1 for true and 0 for false.
        out.writeInt(if (showSkipButton) 1 else 0)
        out.writeInt(if (isDarkTheme) 1 else 0)
        out.writeInt(if (isVibrationEnabled) 1 else 0)
        out.writeInt(if (isSoundEnabled) 1 else 0)
        out.writeInt(subscriptionButtonText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfig> = SubscriptionConfigCreator()

    }
}
