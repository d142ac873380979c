/*
 * Forwards a long press to the preview's longPressListener, which is read at press time.
 */
package unnamed;

import android.view.View;

import zenvetec.mirror.view.custom.Preview;

/**
 * A long press on the frozen frame runs the preview's long-press action, which brings the live
 * preview back.
 */
public final class PreviewRestoreCallback implements View.OnLongClickListener {
    public final Preview preview;

    public PreviewRestoreCallback(Preview preview) {
        this.preview = preview;
    }

    @Override
    public boolean onLongClick(View view) {
        Runnable action = this.preview.longPressListener;
        // Returning false without an action leaves the press unconsumed; true marks it handled.
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }
}
