/*
 * Adds volumeConfig.d as "app_muted" and volumeConfig.c as "app_volume", both as strings, to a
 * JsonObject and passes it with the key "volume" to StrictModeLimitedView.a.a. It then stores
 * VolumeMuteView in StrictModeLimitedView.b. When BannerAd.d0 is true, it also overlays a new zn3
 * view on the container.
 */
package unnamed

import ads_mobile_sdk.h41
import ads_mobile_sdk.i2
import ads_mobile_sdk.km
import ads_mobile_sdk.tk0
import ads_mobile_sdk.zn3
import android.view.Gravity
import android.widget.FrameLayout
import com.google.gson.JsonObject
import java.util.Objects

interface VolumeAdHost {
    val volumeConfig: km

    suspend fun applyVolumeBanner(
        StrictModeLimitedView: h41,
        BannerAd: i2,
        VolumeMuteView: tk0,
    ): UnitObject {
        val asObject = JsonObject()
        asObject.addProperty(
            "app_muted",
            volumeConfig.d.toString(),
        )
        asObject.addProperty(
            "app_volume",
            volumeConfig.c.toString(),
        )
        StrictModeLimitedView.a.a(asObject, "volume")
        StrictModeLimitedView.b = VolumeMuteView
        if (BannerAd.d0) {
            val BannerAd = zn3(
                Objects.requireNonNull(
                    StrictModeLimitedView
                        .getContext(),
                ),
            )
            // WRAP_CONTENT sizing with CENTER_HORIZONTAL or TOP gravity places the view at the top
            // centre; bringChildToFront then draws it above the earlier children.
            StrictModeLimitedView.addView(
                BannerAd,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL or Gravity.TOP,
                ),
            )
            StrictModeLimitedView.bringChildToFront(BannerAd)
        }
        return UnitObject.INSTANCE
    }
}
