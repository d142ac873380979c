/*
 * Base for actions on a fixed set of views. applyAll passes each view, nulls included, to the
 * subclass's applyTo in order.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;

public abstract class ViewsAction {
    protected final View[] views;

    public ViewsAction(View... views) {
        this.views = views;
    }

    public void applyAll() {
        for (View view : views) {
            applyTo(view);
        }
    }

    protected abstract void applyTo(View view);
}
