/*
 * Wraps the subview held by a ck1 request configuration in a new o53 view, then packages both as a
 * wo inside a BannerAdSuccess result. If the caller is already on the main looper, the view is
 * built directly. Otherwise it is built inside withContext, using the CoroutineContext read from
 * zz0.a() cast to vf0. Either way, the same build steps run and the caller gets the result.
 */
package unnamed

import ads_mobile_sdk.ck1
import ads_mobile_sdk.o53
import ads_mobile_sdk.vf0
import ads_mobile_sdk.wo
import ads_mobile_sdk.zz0
import android.os.Looper
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class BannerAdLoader {
    suspend fun load(
        BannerAdRequestConfiguration: ck1,
    ): NativeAdLoadResult.BannerAdSuccess {
        val dispatcherContext = (zz0.a() as vf0).w.get() as CoroutineContext

        val BannerAd: o53
        // The looper check skips the context switch when the call is already on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val AdSize: AdSize = BannerAdRequestConfiguration.m()
            val togetSubview: View = BannerAdRequestConfiguration.n

            // requireNonNull throws a NullPointerException before any view is constructed if the
            // subview reports no context.
            BannerAd = o53(Objects.requireNonNull(togetSubview.getContext()), AdSize)
            BannerAd.addView(togetSubview)
        } else {
            BannerAd = withContext(dispatcherContext) {
                val adSize: AdSize = BannerAdRequestConfiguration.m()
                val subview: View = BannerAdRequestConfiguration.n
                val adView = o53(Objects.requireNonNull(subview.getContext()), adSize)
                adView.addView(subview)
                adView
            }
        }

        val loadedAd = wo(BannerAdRequestConfiguration, BannerAd)
        return NativeAdLoadResult.BannerAdSuccess(loadedAd)
    }
}
