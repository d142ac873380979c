/*
 * Wraps a FrameLayout item root after confirming it holds a TextView under the textView ID;
 * otherwise bind throws NullPointerException naming that ID. The private constructor makes bind
 * the only factory.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ItemViewModePickerBinding implements ViewBinding {
    private final View rootView;

    private ItemViewModePickerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemViewModePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.textView, rootView);
            if (textView == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException here, even though the text view
            // was found.
            FrameLayout rootView2 = (FrameLayout) rootView;
            return new ItemViewModePickerBinding(rootView);
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
