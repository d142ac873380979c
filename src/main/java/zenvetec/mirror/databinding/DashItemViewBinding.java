/*
 * Binds a dash item view with a guideline, an icon and a mode text view. Unlike most bindings
 * here, the root is kept as a plain View without a cast, so a root of any class is accepted. bind
 * throws a NullPointerException naming the first missing child.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import k0.h0.a;

import zenvetec.mirror.free.R;

public final class DashItemViewBinding implements a {
    public final View rootView;
    public final Guideline gradientBottom;
    public final AppCompatImageView icon;
    public final TextView modeTextView;

    public DashItemViewBinding(View rootView, Guideline gradientBottom, AppCompatImageView icon, TextView modeTextView) {
        this.rootView = rootView;
        this.gradientBottom = gradientBottom;
        this.icon = icon;
        this.modeTextView = modeTextView;
    }

    /**
     * The order is gradient_bottom, then icon, then mode_text_view, and only the first missing one
     * is reported.
     */
    public static DashItemViewBinding bind(View view) {
        int id = R.id.gradient_bottom;
        Guideline g = view.findViewById(R.id.gradient_bottom);
        if (g != null) {
            id = R.id.icon;
            AppCompatImageView apiv = view.findViewById(R.id.icon);
            if (apiv != null) {
                id = R.id.mode_text_view;
                TextView tv = view.findViewById(R.id.mode_text_view);
                if (tv != null) {
                    return new DashItemViewBinding(view, g, apiv, tv);
                }
            }
        }
        // For example, with gradient_bottom present and icon absent, id is R.id.icon when control
        // reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
