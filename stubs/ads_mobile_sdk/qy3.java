// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.qy3, not served): watches which app-ops (microphone, camera) are active while an ad shows.
package ads_mobile_sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class qy3 {
    /** The ops watched: recording audio and using the camera. */
    public static final String[] h = {"android:record_audio", "android:camera"};
    public final Context b;
    /** Where the app-ops callbacks run. */
    public final Executor c;

    public qy3(Context context, Executor executor) {
        this.b = context;
        this.c = executor;
    }
}
