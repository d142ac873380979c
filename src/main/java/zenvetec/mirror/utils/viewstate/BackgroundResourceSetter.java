/*
 * Sets one background resource on each view, makes the view visible and clears any view animation
 * on it.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;

public class BackgroundResourceSetter extends ViewsAction {

    private int backgroundRes;

    public BackgroundResourceSetter(int backgroundRes, View... views) {
        super(views);
        this.backgroundRes = backgroundRes;
    }

    @Override
    protected void applyTo(View view) {
        // Every view must be non-null, because none is skipped.
        view.setBackgroundResource(backgroundRes);
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
    }
}
