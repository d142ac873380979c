/*
 * Validates a second dialog tree. bind looks up the close text, the howto2 container, two images
 * and one text, in that order, and throws NullPointerException naming the first one missing. Once
 * all are found, it checks the root's class and wraps the root.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ScrollView dialog root with five required children. Only the root is kept.
 */
public final class HowToDialog2Binding implements ViewBinding {
    private final View rootView;

    /**
     * Private, so every instance comes from bind after its checks.
     */
    private HowToDialog2Binding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HowToDialog2Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.close_text_view;
            TextView closeTextView = (TextView) ViewFinder.findChildViewById(R.id.close_text_view, rootView);
            if (closeTextView == null) {
                break missingId;
            }

            id = R.id.howto2;
            ConstraintLayout howto2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.howto2, rootView);
            if (howto2 == null) {
                break missingId;
            }

            // howto2_image and howto2_image2 are separate IDs, and both must resolve to
            // AppCompatImageView.
            id = R.id.howto2_image;
            AppCompatImageView howto2Image = (AppCompatImageView) ViewFinder.findChildViewById(R.id.howto2_image, rootView);
            if (howto2Image == null) {
                break missingId;
            }

            id = R.id.howto2_image2;
            AppCompatImageView howto2Image2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.howto2_image2, rootView);
            if (howto2Image2 == null) {
                break missingId;
            }

            id = R.id.howto2_text1;
            TextView howto2Text1 = (TextView) ViewFinder.findChildViewById(R.id.howto2_text1, rootView);
            if (howto2Text1 == null) {
                break missingId;
            }

            // Throws ClassCastException for a root that is not a ScrollView; otherwise the binding
            // stores the same root object.
            ScrollView rootView2 = (ScrollView) rootView;
            return new HowToDialog2Binding(rootView);
        }
        // throwJavaNpe always throws, so the return null below never runs.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
