/*
 * Wraps the AdMob banner as a BannerAd: start reports a request, loads in a coroutine tied to the
 * owner's lifecycle, then swaps the loaded view into the frame that getView has returned all
 * along. Config sizes the banner from a pixel width and refuses activities without a lifecycle.
 */
package unnamed

import ads_mobile_sdk.ck1
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The AdMob banner of a BannerAdView: once started it loads through BannerAdLoader in the
 * activity's lifecycle scope and puts the loaded banner into its view.
 */
class AdMobBannerAd(private val owner: LifecycleOwner, context: Context, private val size: AdSize) : BannerAd {
    private var listener: BannerListener? = null
    private val frame = FrameLayout(context)
    private var job: Job? = null
    private var placement: String? = null

    override fun setListener(listener: BannerListener?) {
        this.listener = listener
    }

    override fun getView(): View = frame

    override fun start() {
        // The listener hears the request before the load starts; it is read again at each event,
        // so a listener set or cleared meanwhile applies.
        listener?.onAdRequested()
        job = owner.lifecycleScope.launch {
            val loaded = try {
                // Only an IllegalStateException from the load reaches the listener as a failure,
                // with no error code and the exception's message.
                BannerAdLoader().load(ck1(size, FrameLayout(frame.context)))
            } catch (e: IllegalStateException) {
                listener?.onAdFailedToLoad(null, e.message)
                return@launch
            }
            // Clearing first means a second start replaces the earlier banner instead of stacking
            // it; the new view fills the frame.
            frame.removeAllViews()
            frame.addView(loaded.ad.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            listener?.onAdLoaded("AdMob")
        }
    }

    /** The offline banner does not refresh, so visibility changes nothing. */
    override fun notifyVisibilityChanged(visible: Boolean) {
    }

    override fun destroy() {
        job?.cancel()
        frame.removeAllViews()
    }

    override fun setPlacement(placement: String?) {
        this.placement = placement
    }

    /**
     * The app's banner unit: a standard 50 dp high banner as wide as its place.
     */
    class Config : BannerAdConfig {
        override fun getId(): String = AdsSetup.BANNER_UNIT

        override fun getAdRefreshIntervalSeconds(): Long = 60L

        /**
         * 50 dp in pixels, e.g. 100 px at density 2.0.
         */
        override fun getAdHeight(context: Context, width: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics).roundToInt()

        /** Null for an activity that has no lifecycle scope. */
        override fun createBannerAdView(activity: Activity, context: Context, width: Int): BannerAd? {
            val owner = activity as? LifecycleOwner ?: return null
            // The width arrives in pixels and AdSize takes dp: 720 px at density 2.0 gives
            // AdSize(360, 50).
            val density = context.resources.displayMetrics.density
            return AdMobBannerAd(owner, context, AdSize((width / density).roundToInt(), 50))
        }
    }
}
