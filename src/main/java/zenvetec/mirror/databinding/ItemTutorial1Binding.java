/*
 * Checks a tutorial card layout: bind looks up the guideline, image and text views in that order,
 * and returns an empty binding only when all three exist and the root is a CardView. No view
 * references are kept.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import binding.Binding;

public final class ItemTutorial1Binding implements Binding {

    public ItemTutorial1Binding() {
    }

    @NonNull
    public static ItemTutorial1Binding bind(@NonNull View rootView) {
        // id always holds the view checked most recently, so a failed lookup reports exactly that
        // view; e.g. with the guideline present but no image, the message names R.id.image.
        int id;
        id = R.id.horizontal_guide;
        if ((Guideline) ViewFinder.findView(R.id.horizontal_guide, rootView) != null) {
            id = R.id.image;
            if ((AppCompatImageView) ViewFinder.findView(R.id.image, rootView) != null) {
                id = R.id.text;
                if ((TextView) ViewFinder.findView(R.id.text, rootView) != null) {
                    // The root view must be a CardView
                    CardView cardView = (CardView) rootView;
                    return new ItemTutorial1Binding();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
