package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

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
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] viewLocation = new int[2];
        int[] anchorLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        anchor.getLocationOnScreen(anchorLocation);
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
}
