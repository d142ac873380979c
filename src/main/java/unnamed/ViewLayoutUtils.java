/*
 * One static helper that sets equal margins on a button.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout helpers for the main screen's buttons.
 */
public final class ViewLayoutUtils {

    private ViewLayoutUtils() {
    }

    /**
     * Gives view the menu-item margin on every side, so the button that currently sits next to
     * anchor (the menu button in frozen and playback states, the light bulb in mirror state) keeps
     * the same spacing. Only views with margin layout params are changed.
     */
    public static void setMargin(View view, int margin, View anchor) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose parent uses plain LayoutParams have no margins, so they are left alone
        // instead of failing on the cast.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        marginParams.setMargins(margin, margin, margin, margin);
        // Setting the params back makes the view request a layout, so the new margins take effect
        // on the next layout pass.
        view.setLayoutParams(marginParams);
    }
}
