// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.py3, not served): the app-ops listener of qy3.
package ads_mobile_sdk;

import android.app.AppOpsManager;

public final class py3 implements AppOpsManager.OnOpActiveChangedListener {
    public final qy3 watcher;

    public py3(qy3 watcher) {
        this.watcher = watcher;
    }

    /** The stand-in keeps no app-ops state, so changes are not recorded. */
    @Override
    public void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
    }
}
