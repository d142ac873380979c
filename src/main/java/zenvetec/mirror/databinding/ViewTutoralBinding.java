/*
 * Checks that a tutorial view holds a page indicator and then a recycler view, and wraps its root
 * view only when both are found; otherwise binding stops with the missing view's resource name.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import binding.Binding;

public final class ViewTutoralBinding implements Binding {

    @NonNull
    public final View rootView;

    public ViewTutoralBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewTutoralBinding bind(@NonNull View rootView) {
        // id follows the order of the checks, so only the first missing view is reported: with
        // neither child present, the message names indicator_view.
        int id;
        id = R.id.indicator_view;
        if ((PageIndicatorView) ViewFinder.findView(R.id.indicator_view, rootView) != null) {
            id = R.id.recycler_view;
            if ((RecyclerView) ViewFinder.findView(R.id.recycler_view, rootView) != null) {
                return new ViewTutoralBinding(rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
