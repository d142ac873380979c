// Stand-in for the internal full-screen ad presenter of Google's next-gen Mobile Ads SDK (not served): offline, a full-screen placeholder marked "Ad" with a close button, and the SDK's offline load delivery.
package ads_mobile_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class FullScreenAdDialog extends Dialog {
    /** Closes the ad; the callback then hears the dismiss. */
    public final Button closeButton;

    private FullScreenAdDialog(Activity activity, FullScreenContentCallback callback) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(-1, -1));
        closeButton = new Button(activity);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> dismiss());
        root.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /**
     * Shows the ad over activity; an activity that is gone or finishing cannot host it.
     */
    public static void present(Activity activity, FullScreenContentCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new FullScreenContentError("No activity to show the ad in"));
            }
            return;
        }
        new FullScreenAdDialog(activity, callback).show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /**
     * Offline load: the ad is delivered on the main thread after the call returns, or the load
     * fails when zz0.failLoads is set at delivery.
     */
    public static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        // No ad request leaves the device: the result arrives after one post to the main looper.
        // The Google Mobile Ads SDK instead fetches its ads over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zz0.failLoads) {
                callback.onAdFailedToLoad(new LoadAdError("Ad failed to load (test)"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
