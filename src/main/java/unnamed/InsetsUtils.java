/*
 * Installs a compat insets listener that passes each dispatch to a three-argument function,
 * together with a padding snapshot taken at install time. It then makes sure a dispatch happens.
 * applyInsets only forwards to applyWindowInsets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function3;

/**
 * Window insets for edge-to-edge screens.
 */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    /**
     * Calls block with (view, WindowInsetsCompat, padding) each time insets reach view; padding is
     * a Rect of the padding view had when this was called, so the block can add the insets to it
     * rather than to its own earlier result. The insets are passed on unchanged. Insets are asked
     * for at once, or as soon as view is attached.
     */
    public static void applyWindowInsets(View view, Function3 block) {
        Rect initialPadding = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        // A view holds one such listener, so this replaces any set earlier; the block's return
        // value is ignored.
        ViewCompat.setOnApplyWindowInsetsListener(view, (target, insets) -> {
            block.invoke(target, insets, initialPadding);
            return insets;
        });
        // A detached view gets no dispatch, so the request waits for attach. The attach listener
        // removes itself, so later reattachments request nothing.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attached) {
                    attached.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(attached);
                }

                @Override
                public void onViewDetachedFromWindow(View detached) {
                }
            });
        }
    }

    /**
     * The same as applyWindowInsets.
     */
    public static void applyInsets(View view, Function3 block) {
        applyWindowInsets(view, block);
    }
}
