/*
 * Disables its non-null views when its state is entered, through applyAll, and again whenever
 * AppStateManager calls disableAll. Null views are skipped.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;

public class ViewsDisabler extends ViewsAction {

    public ViewsDisabler(View... views) {
        super(views);
    }

    @Override
    protected void applyTo(View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
    }

    public void disableAll() {
        for (View view : views) {
            disableView(view);
        }
    }

    private void disableView(View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
    }
}
