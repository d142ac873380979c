package zenvetec.mirror.view.custom;

import android.view.View;

import unnamed.LazyAction;
import unnamed.ViewLookup;

/**
 * Resolves the id under the given view each time it is invoked. It is used lazily so the lookup
 * waits until the layout exists.
 */
public final class RecyclerViewFinder implements LazyAction {
    public final View view;
    public final int viewId;

    public RecyclerViewFinder(View view, int viewId) {
        this.view = view;
        this.viewId = viewId;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        View found = ViewLookup.requireViewById(this.viewId, this.view);
        return found;
    }
}
