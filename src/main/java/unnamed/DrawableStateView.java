/*
 * A view that widens drawableStateChanged to public so that a task outside the class can call it,
 * and keeps that queued task in a field.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view whose drawable-state refresh is posted, with pendingRefresh holding the posted task until
 * it runs (DispatchRunnable2 kind 6), so one refresh is posted at a time.
 */
public class DrawableStateView extends View {
    public Runnable pendingRefresh;

    public DrawableStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public so the posted task can run it.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
