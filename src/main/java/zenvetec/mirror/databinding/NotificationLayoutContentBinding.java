/*
 * Checks that a view tree holds the notification_title view and wraps its root, or throws a
 * NullPointerException whose message names the missing resource.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import zenvetec.mirror.free.R;

import qd.f0_2;

import u2.a_2;

public final class NotificationLayoutContentBinding implements a_2 {
    public final View rootView;

    public NotificationLayoutContentBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Only the title's presence is checked: the TextView is not stored, so the resulting binding
     * exposes just rootView.
     */
    public static NotificationLayoutContentBinding bind(View rootView) {
        TextView notificationTitle = (TextView) f0_2.v(R.id.notification_title, rootView);
        if (notificationTitle != null) {
            return new NotificationLayoutContentBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(R.id.notification_title);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
