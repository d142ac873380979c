/*
 * Binds a small panel with a dislike image and a like image. bind requires both and throws a
 * NullPointerException naming the first one that is missing.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import k0.h0.a;

import zenvetec.mirror.free.R;

public final class ComingLikesPanelBinding implements a {
    public final ConstraintLayout rootView;
    public final AppCompatImageView dislike;
    public final ConstraintLayout likesPanel;
    public final AppCompatImageView like;

    public ComingLikesPanelBinding(ConstraintLayout rootView, AppCompatImageView dislike, ConstraintLayout likesPanel, AppCompatImageView like) {
        this.rootView = rootView;
        this.dislike = dislike;
        this.likesPanel = likesPanel;
        this.like = like;
    }

    /**
     * If dislike is missing, id is still R.id.dislike and the like lookup never runs.
     */
    public static ComingLikesPanelBinding bind(View view) {
        int id = R.id.dislike;
        AppCompatImageView apiv = view.findViewById(R.id.dislike);
            if (apiv != null) {
                // the root layout is also exposed as the panel itself
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // Unlike the other bindings, id is not set before this lookup. It switches to
                // R.id.like only after this lookup fails. The cast just above also runs first, so
                // a root that is not a ConstraintLayout fails with ClassCastException even when
                // like is missing.
                AppCompatImageView apiv2 = view.findViewById(R.id.like);
                if (apiv2 != null) {
                    return new ComingLikesPanelBinding(constraintLayout, apiv, constraintLayout, apiv2);
                }
                id = R.id.like;
            }
            // Reached with id equal to R.id.dislike when the first lookup fails, or R.id.like when
            // only the second one fails.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
}
