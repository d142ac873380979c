/*
 * Binds a scrollable content wrapper whose root view is a ContentScrollView containing a
 * FrameLayout under content_container. bind runs a single lookup and throws with that id's
 * resource name when it returns null. Otherwise it passes the cast root and the container to the
 * constructor, which stores both.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.view.ContentScrollView;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import viewbinding.BindingContract;

public final class IncludeContentScrollableBinding implements BindingContract {
    public final FrameLayout contentContainer;
    public final ContentScrollView contentScrollView;

    /**
     * The root comes first and the container second, the reverse of the field declaration order.
     */
    public IncludeContentScrollableBinding(ContentScrollView contentScrollView, FrameLayout frameLayout) {
        this.contentScrollView = contentScrollView;
        this.contentContainer = frameLayout;
    }

    /**
     * With only one lookup, no variable tracks the failing id; a root that is not a
     * ContentScrollView throws ClassCastException only after the lookup succeeds.
     */
    public static IncludeContentScrollableBinding bind(View view) {
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.content_container, view);
        if (frameLayout != null) {
            return new IncludeContentScrollableBinding((ContentScrollView) view, frameLayout);
        }
        // The id is passed straight to getResourceName, so the message always names
        // content_container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content_container)));
    }
}
