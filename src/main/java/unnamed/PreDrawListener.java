/*
 * Runs before every frame and compares the window's visible display frame height with the last
 * one. On a change it shifts the stored view height by the same difference and hands the old and
 * new view heights to onChange as a HeightChange. Both paths return true, so no frame is ever
 * cancelled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

/**
 * Watches the window's visible height before each frame. When it changes (the keyboard opened or
 * closed), onChange gets the animated view's last height and the height it must take now, so the
 * change can be animated instead of jumping.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewHeightAnimator views;
    public final Function1 onChange;
    private final Rect frame = new Rect();
    private int visibleHeight = -1;
    private int viewHeight = -1;

    public PreDrawListener(ViewHeightAnimator views, Function1 onChange) {
        this.views = views;
        this.onChange = onChange;
    }

    @Override
    public final boolean onPreDraw() {
        this.views.decorView.getWindowVisibleDisplayFrame(this.frame);
        int visible = this.frame.height();
        int previousVisible = this.visibleHeight;
        this.visibleHeight = visible;
        // The first frame only records the heights.
        if (previousVisible == -1 || visible == previousVisible || this.viewHeight == -1) {
            // Without a change the stored height is refreshed from the view itself, so later
            // shifts start from its real size.
            this.viewHeight = this.views.view.getHeight();
            return true;
        }
        int from = this.viewHeight;
        // The view grows or shrinks by exactly what the window gained or lost: a 1200 view with
        // visible height going from 2000 to 1200 gives to = 1200 + (1200 - 2000) = 400.
        int to = from + (visible - previousVisible);
        this.viewHeight = to;
        this.onChange.invoke(new HeightChange(from, to));
        return true;
    }
}
