/*
 * Inflates the custom native ad layout and fills it from a loaded NativeAd. Each asset view is
 * registered with the NativeAdView so the SDK can track clicks and impressions on it. Three
 * helpers hide assets the ad lacks, and the config's secondary colour can tint the headline and
 * call to action.
 */
package com.zenrolio.foundation.advertising.admob.nativead.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.zenrolio.foundation.advertising.admob.R
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

internal class CustomNativeAdViewBinder : NativeAdViewBinder {
    override fun bind(
        context: Context,
        nativeAd: NativeAd,
        adViewConfig: NativeAdViewConfig
    ): NativeAdView {
        val layoutResId = R.layout.native_ad_custom
        // Inflated without a parent, so the caller decides where the view goes; the cast requires
        // the layout's root to be a NativeAdView.
        val adView = LayoutInflater.from(context).inflate(layoutResId, null) as NativeAdView

        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        mediaView.setMediaContent(nativeAd.mediaContent)
        adView.setMediaView(mediaView)

        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        headlineView.text = nativeAd.headline
        // A secondaryColor of -1 keeps the layout's own colour; any other value overrides it.
        if (adViewConfig.secondaryColor != -1) {
            headlineView.setTextColor(adViewConfig.secondaryColor)
        }
        // The headline is assigned directly even when null, unlike the other text assets, which go
        // through setTextOrHide.
        adView.setHeadlineView(headlineView)

        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        val body = nativeAd.body
        setTextOrHide(bodyView, body)
        adView.setBodyView(bodyView)

        val callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
        setTextOrHide(
            callToActionView,
            nativeAd.callToAction
        )
        if (adViewConfig.secondaryColor != -1) {
            callToActionView.setTextColor(adViewConfig.secondaryColor)
        }
        adView.setCallToActionView(callToActionView)

        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        setImageOrHide(iconView, nativeAd.icon)
        adView.setIconView(iconView)

        val priceView = adView.findViewById<TextView>(R.id.ad_price)
        setTextOrHide(priceView, nativeAd.price)
        adView.setPriceView(priceView)

        val storeView = adView.findViewById<TextView>(R.id.ad_store)
        setTextOrHide(storeView, nativeAd.store)
        adView.setStoreView(storeView)

        val ratingBarView = adView.findViewById<RatingBar>(R.id.ad_stars)
        setRatingOrHide(ratingBarView, nativeAd.starRating)
        adView.setStarRatingView(ratingBarView)

        val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
        setTextOrHide(advertiserView, nativeAd.advertiser)
        adView.setAdvertiserView(advertiserView)

        // Runs after every asset view is registered; the returned view is not yet attached to any
        // parent.
        adView.setNativeAd(nativeAd)
        return adView
    }

    /**
     * A missing icon uses GONE and frees its space, while missing text and rating use INVISIBLE
     * and keep the layout's spacing.
     */
    private fun setImageOrHide(view: ImageView, image: NativeAd.Image?) {
        if (image == null) {
            view.visibility = View.GONE
        } else {
            view.setImageDrawable(image.drawable)
            view.visibility = View.VISIBLE
        }
    }

    private fun setRatingOrHide(view: RatingBar, rating: Double?) {
        if (rating == null) {
            view.visibility = View.INVISIBLE
        } else {
            // The SDK's Double is narrowed for the RatingBar, e.g. 4.5 becomes 4.5f.
            view.rating = rating.toFloat()
            view.visibility = View.VISIBLE
        }
    }

    private fun setTextOrHide(view: TextView, text: String?) {
        // Blank text such as "  " is hidden just like null, and both branches set visibility
        // explicitly.
        if (text.isNullOrBlank()) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }
}
