/*
 * Checks a dialog tree before wrapping its root. bind looks up the close text, the howto1
 * container, three numbered texts, three images, three more texts and a separator, in that order.
 * The first lookup that returns null ends the walk and is named in the thrown
 * NullPointerException; if every lookup succeeds, the root is cast to ScrollView and handed to the
 * public constructor.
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
 * Binding for a ScrollView dialog root with twelve required children. The binding stores only
 * the root view.
 */
public final class HowToDialog1Binding implements ViewBinding {

    /**
     * Holds the ScrollView dialog root.
     */
    public final View rootView;

    /**
     * Public, so a binding can be built without any child checks; nothing here confirms that the
     * view is a ScrollView.
     */
    public HowToDialog1Binding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static HowToDialog1Binding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below, with id
        // already naming that lookup.
        missingId: {
            id = R.id.close_text_view;
            TextView closeTextView = (TextView) ViewFinder.findChildViewById(R.id.close_text_view, rootView);
            if (closeTextView == null) {
                break missingId;
            }

            // howto1 must be a ConstraintLayout; a view of another class under this ID throws
            // ClassCastException instead of the missing-view error.
            id = R.id.howto1;
            ConstraintLayout howto1 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.howto1, rootView);
            if (howto1 == null) {
                break missingId;
            }

            // howto1_1 through howto1_3 are distinct TextView IDs, each checked on its own, so a
            // single missing numbered text is enough to fail bind.
            id = R.id.howto1_1;
            TextView howto11 = (TextView) ViewFinder.findChildViewById(R.id.howto1_1, rootView);
            if (howto11 == null) {
                break missingId;
            }

            id = R.id.howto1_2;
            TextView howto12 = (TextView) ViewFinder.findChildViewById(R.id.howto1_2, rootView);
            if (howto12 == null) {
                break missingId;
            }

            id = R.id.howto1_3;
            TextView howto13 = (TextView) ViewFinder.findChildViewById(R.id.howto1_3, rootView);
            if (howto13 == null) {
                break missingId;
            }

            // All three images must be AppCompatImageView or a subclass.
            id = R.id.howto1_image1;
            AppCompatImageView howto1Image1 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.howto1_image1, rootView);
            if (howto1Image1 == null) {
                break missingId;
            }

            id = R.id.howto1_image2;
            AppCompatImageView howto1Image2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.howto1_image2, rootView);
            if (howto1Image2 == null) {
                break missingId;
            }

            id = R.id.howto1_image3;
            AppCompatImageView howto1Image3 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.howto1_image3, rootView);
            if (howto1Image3 == null) {
                break missingId;
            }

            id = R.id.howto1_text1;
            TextView howto1Text1 = (TextView) ViewFinder.findChildViewById(R.id.howto1_text1, rootView);
            if (howto1Text1 == null) {
                break missingId;
            }

            id = R.id.howto1_text2;
            TextView howto1Text2 = (TextView) ViewFinder.findChildViewById(R.id.howto1_text2, rootView);
            if (howto1Text2 == null) {
                break missingId;
            }

            id = R.id.howto1_text3;
            TextView howto1Text3 = (TextView) ViewFinder.findChildViewById(R.id.howto1_text3, rootView);
            if (howto1Text3 == null) {
                break missingId;
            }

            id = R.id.separator_view;
            // Looked up as a plain View, so its class may change freely. It is required but not
            // stored.
            View separatorView = ViewFinder.findChildViewById(R.id.separator_view, rootView);
            if (separatorView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; a root that is not a ScrollView throws
            // ClassCastException here.
            ScrollView rootView2 = (ScrollView) rootView;
            return new HowToDialog1Binding(rootView2);
        }
        // For example, a missing separator_view leaves id at R.id.separator_view, and
        // getResourceName turns it into a name ending in id/separator_view.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
