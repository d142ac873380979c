/*
 * Enables its non-null views only when enableAll is called, as AppStateManager.enableViews does.
 * Entering its state does nothing, because applyTo is empty.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;

public class ViewsEnabler extends ViewsAction {

    public ViewsEnabler(View... views) {
        super(views);
    }

    public void enableAll() {
        for (View view : views) {
            enableView(view);
        }
    }

    private void enableView(View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(true);
    }

    @Override
    protected void applyTo(View view) {

    }
}
