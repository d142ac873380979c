package com.zenrolio.foundation.android.userinteraction.feedback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import unnamed.UnaryFunction;
import unnamed.ViewFinderUtils;
import unnamed.ViewHost;

/**
 * Finds the view that a binding is attached to, given the activity passed to invoke.
 */
public final class ViewFinder implements UnaryFunction {

    public final int id;
    public final ViewHost host;

    public ViewFinder(int id, ViewHost host) {
        this.id = id;
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        Activity activity = (Activity) o;
        activity.getClass();
        int viewId = this.id;
        // -1 means the layout root, found through host rather than the passed activity. Any other
        // id is looked up in the activity.
        if(viewId == -1) {
            View view = ViewFinderUtils.findView(this.host, android.R.id.content);
            view.getClass();
            View childAt = ((ViewGroup) view).getChildAt(0);
            childAt.getClass();
            return childAt;
        }
        View view = ViewFinderUtils.findView(activity, viewId);
        view.getClass();
        return view;
    }
}
