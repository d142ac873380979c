/*
 * Static helpers for the main screen's views. anchorTo and show form a pair: anchorTo animates
 * translation, scale and alpha toward another view, and show resets exactly those properties, so a
 * view reused after anchorTo needs show first. findLifecycleOwner and setClickListener are
 * one-line delegations. initAttributes fills in drawer-row defaults from resources and the theme.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ThemeUtils;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import zenvetec.mirror.free.R;

/**
 * Small view helpers: animations of the main screen, click wiring and lifecycle lookup.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shrinks view onto anchor and fades it out, e.g. a frozen frame flying into the gallery
     * button. Nothing happens before view is laid out.
     */
    public static void anchorTo(View view, View anchor) {
        // Before layout, width or height is 0, and dividing by it for the scale would give
        // infinity.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] viewLocation = new int[2];
        int[] anchorLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        anchor.getLocationOnScreen(anchorLocation);
        // With the pivot at the top-left, scaling leaves that corner in place. Moving the view by
        // the anchor's location minus its own then lines the two corners up. For example, a view
        // at x 100 and an anchor at x 20 shift by -80. Widths of 1000 and 100 give scaleX 0.1.
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.animate()
                .translationX(view.getTranslationX() + anchorLocation[0] - viewLocation[0])
                .translationY(view.getTranslationY() + anchorLocation[1] - viewLocation[1])
                .scaleX((float) anchor.getWidth() / view.getWidth())
                .scaleY((float) anchor.getHeight() / view.getHeight())
                .alpha(0f)
                .setDuration(300L)
                .start();
    }

    /**
     * Undoes anchorTo: stops its animation and shows view at full size, in place and opaque.
     */
    public static void show(View view) {
        // Cancelling first stops a running anchorTo animation from overwriting the values set
        // below on its next frame.
        view.animate().cancel();
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.setAlpha(1f);
    }

    /**
     * The lifecycle owner set on view or its nearest ancestor (an activity or fragment sets it on
     * its root view), or null when there is none, e.g. before the view is attached.
     */
    public static LifecycleOwner findLifecycleOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Gives a drawer row's label the look of the drawer's switch row (MirrorDrawerSwitchItem):
     * the drawer item gap between icon and text, and icons tinted with the theme's colorPrimary.
     * A gap or tint the layout sets itself is kept.
     */
    public static void initAttributes(TextView view, AttributeSet attrs) {
        String android = "http://schemas.android.com/apk/res/android";
        // A null attrs, as when the view is created in code, means the layout set nothing, so both
        // defaults apply.
        if (attrs == null || attrs.getAttributeValue(android, "drawablePadding") == null) {
            view.setCompoundDrawablePadding(view.getResources().getDimensionPixelSize(R.dimen.drawer_item_drawable_padding));
        }
        if (attrs == null || attrs.getAttributeValue(android, "drawableTint") == null) {
            // The color state list is resolved from the view's own context, so a themed context
            // supplies its own colorPrimary.
            TextViewCompat.setCompoundDrawableTintList(view, ThemeUtils.getThemeAttrColorStateList(view.getContext(), R.attr.colorPrimary));
        }
    }
}
