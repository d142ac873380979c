/*
 * Returns a binding around any root that contains a TextView under notification_title; the root's
 * own class is never checked. A missing title is reported by resource name through Preconditions2.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import zenvetec.mirror.free.R;

import unnamed.ViewFinder;
import unnamed.Preconditions2;
import unnamed.LayoutBinding;

public final class NotificationContentBinding implements LayoutBinding {

    public final View rootView;

    public NotificationContentBinding(View rootView) {
        this.rootView = rootView;
    }

    public static NotificationContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.notification_title;
            // A view of another class under this ID throws ClassCastException rather than
            // producing the missing-view report.
            TextView notificationTitle = (TextView) ViewFinder.findChildViewById(R.id.notification_title, rootView);
            if (notificationTitle == null) {
                break missingId;
            }

            return new NotificationContentBinding(rootView);
        }
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
