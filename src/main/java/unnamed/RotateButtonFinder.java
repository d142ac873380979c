/*
 * Function0 that fetches the view with the stored id from the stored activity through
 * ViewFinder.requireViewById whenever invoke is called.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RotateButtonFinder implements Function0 {
    public final Activity activity;
    public final int viewId;

    public RotateButtonFinder(Activity activity, int i) {
        this.activity = activity;
        this.viewId = i;
    }


    @Override
    public final Object invoke() {
        View viewFindViewById = ViewFinder.requireViewById(this.activity, this.viewId);
        return viewFindViewById;
    }

}
