/*
 * Function0 that looks up the view with the stored id in the stored activity through
 * ViewFinder.requireViewById, once per invoke call.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class NavigationBarFinder implements Function0 {
    public final Activity activity;
    public final int viewId;

    public NavigationBarFinder(Activity activity, int i) {
        this.activity = activity;
        this.viewId = i;
    }


    @Override
    public final Object invoke() {
        View viewFindViewById = ViewFinder.requireViewById(this.activity, this.viewId);
        return viewFindViewById;
    }

}
