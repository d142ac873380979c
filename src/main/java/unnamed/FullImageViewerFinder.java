/*
 * Function0 that finds the view with the stored id in the stored activity through
 * ViewFinder.requireViewById each time invoke is called.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FullImageViewerFinder implements Function0 {
    public final Activity activity;
    public final int viewId;

    public FullImageViewerFinder(Activity activity, int i) {
        this.activity = activity;
        this.viewId = i;
    }


    @Override
    public final Object invoke() {
        View viewFindViewById = ViewFinder.requireViewById(this.activity, this.viewId);
        return viewFindViewById;
    }

}
