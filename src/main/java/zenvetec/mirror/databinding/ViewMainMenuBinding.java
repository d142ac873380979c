package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.LinearLayout;

import m2.a_2;

import zenvetec.mirror.free.R;

import rc.h0_2;

public final class ViewMainMenuBinding implements a_2 {

    /**
     * Both menu items must be LinearLayouts. A root of another type is detected only after both
     * items were found.
     */
    public static ViewMainMenuBinding bind(View rootView) {
        int id = R.id_2.delete_item;
        missingId: {
            if (((LinearLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.share_item;
            if (((LinearLayout) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The root view must be a LinearLayout
            LinearLayout layout = (LinearLayout) rootView;
            return new ViewMainMenuBinding();
        }

        // The message names delete_item or share_item, whichever came back null first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
