/*
 * Function0 that finds the view with the stored id under the stored parent via ViewFinder and
 * throws NullPointerException when the result is null.
 */
package zenvetec.mirror.view.custom;

import android.view.View;

import kotlin.jvm.functions.Function0;

import unnamed.ViewFinder;

public final class CameraViewLookup implements Function0<Object> {
    public final View view;
    public final int viewId;

    public CameraViewLookup(View view, int i) {
        this.view = view;
        this.viewId = i;
    }

    @Override
    public final Object invoke() {
        View view = ViewFinder.findView(this.viewId, this.view);
        view.getClass();
        return view;
    }
}
