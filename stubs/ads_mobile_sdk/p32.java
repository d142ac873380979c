// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.p32, not served): an ad overlay in a container, with a spacer view added below it.
package ads_mobile_sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p32 {
    /** The container the overlay lives in; null once detached. */
    public ViewGroup b;
    /** Set once the overlay is destroyed. */
    public final AtomicBoolean d = new AtomicBoolean();
    /** The spacer view, made on first use. */
    public View e;

    public p32(ViewGroup container) {
        this.b = container;
    }
}
