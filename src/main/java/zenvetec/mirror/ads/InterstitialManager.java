/*
 * Keeps one process-wide interstitial handler in static state. initializeAndStart creates and
 * starts it once and records its placements, and getInstance hands it out.
 */
package zenvetec.mirror.ads;

import android.app.Activity;

import com.zenrolio.foundation.android.advertising.integration.interstitial.IInterstitialAds;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;
import com.zenrolio.foundation.android.advertising.integration.interstitial.NullInterstitialAds;
import com.zenrolio.foundation.android.platformmanagement.AndroidUserTargeting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InterstitialManager {
    public static final List<InterstitialAdConfig> placements = new ArrayList<>();
    public static IInterstitialAds activeHandler;

    public static IInterstitialAds getInstance() {
        // Before initialization, each call returns a new do-nothing handler, so callers never get
        // null.
        return activeHandler == null ? new NullInterstitialAds() : activeHandler;
    }

    public static boolean hasPlacement(InterstitialAdConfig placement) {
        return placements.contains(placement);
    }

    public static void initializeAndStart(Activity activity, InterstitialAdConfig... placements) {
        // Later calls return here, so their placements are neither started nor added to the list.
        if (activeHandler != null) {
            return;
        }
        activeHandler = new DefaultInterstitial(new AndroidUserTargeting(activity), placements);
        activeHandler.start(activity, placements);
        // Placements are recorded only after start returns, so hasPlacement reports false for them
        // while start runs.
        InterstitialManager.placements.addAll(Arrays.asList(placements));
    }
}
