/*
 * Looks up three required child views by id under a root view and wraps them, or fails with an
 * exception that names the first view it could not find.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.h0.a;

import zenvetec.mirror.free.R;

public final class ItemCrosspromotionBinding implements a {

    public ItemCrosspromotionBinding(ConstraintLayout root, ImageView appIcon, TextView appTitle,
                                     Space topSpace) {
    }

    /**
     * id always holds the last id tried, so a null lookup is reported by name; if only app_title
     * is absent, the message ends with the resource name of app_title.
     */
    public static ItemCrosspromotionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_icon;
            ImageView appIcon = (ImageView) rootView.findViewById(id);
            if (appIcon != null) {
                id = R.id.app_title;
                TextView appTitle = (TextView) rootView.findViewById(id);
                if (appTitle != null) {
                    id = R.id.top_space;
                    Space topSpace = (Space) rootView.findViewById(id);
                    if (topSpace != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ItemCrosspromotionBinding((ConstraintLayout) rootView, appIcon,
                                appTitle, topSpace);
                    }
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
