/*
 * Resolves the view to bind: invoke with id -1 returns the first child of the host's content
 * frame, and any other id is looked up in the activity passed in.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.functions.Function1;

public final class ViewFinder implements Function1 {

    public final int id;
    public final Activity host;

    public ViewFinder(int id, Activity host) {
        this.id = id;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        Activity activity = (Activity) o;
        activity.getClass();
        int viewId = this.id;
        // The -1 case reads from the stored host and does not use the argument activity.
        if(viewId == -1) {
            View view = ActivityCompat.requireViewById(this.host, android.R.id.content);
            view.getClass();
            View childAt = ((ViewGroup) view).getChildAt(0);
            childAt.getClass();
            return childAt;
        }
        View view = ActivityCompat.requireViewById(activity, viewId);
        view.getClass();
        return view;
    }
}
