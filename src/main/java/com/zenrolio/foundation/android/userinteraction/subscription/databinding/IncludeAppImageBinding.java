/*
 * Verifies that an app image layout has an image and two NoEmojiSupportTextView children and that
 * its root is a LinearLayout. bind runs the three lookups in a nested chain and throws with the
 * failing id's resource name on the first null. The constructor body is empty, so the returned
 * instance keeps none of the views.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.sdk.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewFinder;

import viewbinding.BindingContract;

public final class IncludeAppImageBinding implements BindingContract {
    public IncludeAppImageBinding(ImageView imageView, NoEmojiSupportTextView noEmojiSupportTextView, NoEmojiSupportTextView noEmojiSupportTextView2) {
    }

    /**
     * Each id is read from a different resource class; i is set before each lookup, so the thrown
     * message names whichever lookup returned null.
     */
    public static IncludeAppImageBinding bind(View view) {
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image, view);
        if (imageView != null) {
            i = zenvetec.mirror.free.R.id.subtitle;
            NoEmojiSupportTextView noEmojiSupportTextView = (NoEmojiSupportTextView) ViewFinder.findChildViewById(zenvetec.mirror.free.R.id.subtitle, view);
            if (noEmojiSupportTextView != null) {
                // If subtitle resolves and this title lookup returns null, i equals this title id,
                // and the exception names it.
                i = com.inmobi.ads.R.id.title;
                NoEmojiSupportTextView noEmojiSupportTextView2 = (NoEmojiSupportTextView) ViewFinder.findChildViewById(com.inmobi.ads.R.id.title, view);
                if (noEmojiSupportTextView2 != null) {
                    // The root view must be a LinearLayout
                    LinearLayout rootLayout = (LinearLayout) view;
                    return new IncludeAppImageBinding(imageView, noEmojiSupportTextView, noEmojiSupportTextView2);
                }
            }
        }
        // The message carries getResourceName's package:type/entry name for the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
