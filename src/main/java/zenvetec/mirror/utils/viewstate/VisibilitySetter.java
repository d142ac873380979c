/*
 * Sets each non-null view visible or hidden and clears its view animation. Hidden means INVISIBLE,
 * which keeps the layout space, or GONE when keepSpace is false.
 */
package zenvetec.mirror.utils.viewstate;

import android.view.View;

public class VisibilitySetter extends ViewsAction {

    private boolean visible;
    private boolean keepSpace;

    public VisibilitySetter(boolean visible, View... views) {
        this(visible, true, views);
    }

    public VisibilitySetter(boolean visible, boolean keepSpace, View... views) {
        super(views);
        this.visible = visible;
        this.keepSpace = keepSpace;
    }

    @Override
    protected void applyTo(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(visible ? View.VISIBLE : keepSpace ? View.INVISIBLE : View.GONE);
        view.clearAnimation();
    }
}
