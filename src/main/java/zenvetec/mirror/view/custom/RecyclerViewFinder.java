/*
 * Looks up a view by id beneath a root view when invoked. HorizontalModePicker wraps it in a lazy
 * to reach its RecyclerView.
 */
package zenvetec.mirror.view.custom;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;

public final class RecyclerViewFinder implements Function0<Object> {
    public final View view;
    public final int viewId;

    public RecyclerViewFinder(View view, int viewId) {
        this.view = view;
        this.viewId = viewId;
    }

    @Override
    public final Object invoke() {
        // requireViewById throws if no view with this id exists under the root.
        View found = ViewCompat.requireViewById(this.view, this.viewId);
        return found;
    }
}
