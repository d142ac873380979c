/*
 * A plain holder of three view references. It keeps no size state and animates nothing itself;
 * callers read the fields. The Companion has no members and only a private constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The views of an activity window that take part in animating a window resize (e.g. the keyboard
 * opening): decorView keeps its size, view (two levels above the content view) is the one whose
 * height is animated, contentView is the activity's android.R.id.content.
 */
public final class ViewHeightAnimator {
    public static final Companion Companion = new Companion();
    public final ViewGroup decorView;
    /**
     * The constructor does not check how this view relates to decorView or contentView; it stores
     * what it is given.
     */
    public final ViewGroup view;
    public final ViewGroup contentView;

    public ViewHeightAnimator(ViewGroup decorView, ViewGroup view, ViewGroup contentView) {
        this.decorView = decorView;
        this.view = view;
        this.contentView = contentView;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
