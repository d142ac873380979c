/*
 * Handles insets by kind; only kind 3 exists and any other kind throws IllegalStateException. The
 * base padding is kept from the first call, so repeated insets dispatches rebuild padding from it
 * instead of adding up.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets handlers, chosen by kind: 3 keeps the view's content clear of the status and
 * navigation bars by adding their sizes to the padding the view had before the first insets
 * arrived. The insets are passed on unchanged.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    private Rect initialPadding;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 3: {
                // Captured lazily, so each instance serves one view; padding set on the view after
                // the first call is overwritten.
                if (this.initialPadding == null) {
                    this.initialPadding = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                }
                Rect padding = this.initialPadding;
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // With padding 16 on all sides, a 24 status bar and a 48 navigation bar, top
                // becomes 40, bottom 64, and left and right stay 16.
                view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom + bars.bottom);
                return insets;
            }
            default:
                throw new IllegalStateException("Unknown insets kind " + this.kind);
        }
    }
}
