// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.o53, not served): the banner view. Offline it shows a plain placeholder marked "Ad".
package ads_mobile_sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;

public class o53 extends FrameLayout {
    public final AdSize size;

    /**
     * Throws IllegalStateException while zz0.failLoads is set, as a failed banner load.
     */
    public o53(Context context, AdSize size) {
        super(context);
        if (zz0.failLoads) {
            throw new IllegalStateException("Ad failed to load (test)");
        }
        this.size = size;
        // A gray box marked "Ad" takes the place of banner content, which the Google Mobile Ads
        // SDK renders from a served ad.
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
