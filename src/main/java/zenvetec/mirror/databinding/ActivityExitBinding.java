/*
 * Binds an exit screen layout. bind looks up each required child by id in a fixed order and stores
 * the two buttons and five star images. On the first missing view it throws, naming that view's
 * resource. The container, two spacers and title must be present but are not kept.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mirror.free.R;

public final class ActivityExitBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout, so bind throws ClassCastException if the root
     * is another type.
     */
    public final FrameLayout rootView;

    public final Button noButton;

    /**
     * star1 through star5 map in order to R.id.star1 through R.id.star5.
     */
    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    public final Button yesButton;

    /**
     * Performs no checks of its own, so it accepts whatever views the caller passes, nulls
     * included.
     */
    public ActivityExitBinding(FrameLayout frameLayout, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, Button button2) {
        this.rootView = frameLayout;
        this.noButton = button;
        this.star1 = imageView;
        this.star2 = imageView2;
        this.star3 = imageView3;
        this.star4 = imageView4;
        this.star5 = imageView5;
        this.yesButton = button2;
    }

    public static ActivityExitBinding bind(View view) {
        // i always holds the id being looked up, so the throw below names the view that failed.
        // For example, a layout without no_button fails with the resource name of R.id.no_button.
        int i = R.id.container;
        // Presence checks only: the container, spacers and title results are discarded.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container)) != null) {
            i = R.id.no_button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.no_button);
            if (button != null) {
                i = R.id.star1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.star1);
                if (imageView != null) {
                    i = R.id.star2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.star2);
                    if (imageView2 != null) {
                        i = R.id.star3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.star3);
                        if (imageView3 != null) {
                            i = R.id.star4;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.star4);
                            if (imageView4 != null) {
                                i = R.id.star5;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.star5);
                                if (imageView5 != null) {
                                    i = R.id.start_space_left;
                                    if (((Space) ViewBindings.findChildViewById(view, R.id.start_space_left)) != null) {
                                        i = R.id.start_space_right;
                                        if (((Space) ViewBindings.findChildViewById(view, R.id.start_space_right)) != null) {
                                            i = R.id.title;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                                i = R.id.yes_button;
                                                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.yes_button);
                                                if (button2 != null) {
                                                    // The root cast happens only after every lookup has
                                                    // succeeded.
                                                    return new ActivityExitBinding((FrameLayout) view, button, imageView, imageView2, imageView3, imageView4, imageView5, button2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the missing view's
        // resource name, looked up from i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        // The same view that was given to bind.
        return this.rootView;
    }
}
