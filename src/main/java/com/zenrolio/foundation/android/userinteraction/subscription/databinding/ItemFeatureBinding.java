/*
 * Binds one feature row, a RelativeLayout holding an image and two NoEmojiSupportTextView
 * children, and keeps all three as public final fields. bind looks up image, summary and title in
 * a nested chain and throws with the failing id's resource name on the first null. On success it
 * checks the root type by casting and passes the views to the constructor in that same order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.sdk.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewFinder;

import viewbinding.BindingContract;

public final class ItemFeatureBinding implements BindingContract {
    public final ImageView image;
    public final NoEmojiSupportTextView summary;
    public final NoEmojiSupportTextView title;

    /**
     * Arguments are positional: image, then summary, then title; the two text views share a type,
     * so swapping them compiles and swaps the fields.
     */
    public ItemFeatureBinding(ImageView imageView, NoEmojiSupportTextView noEmojiSupportTextView, NoEmojiSupportTextView noEmojiSupportTextView2) {
        this.image = imageView;
        this.summary = noEmojiSupportTextView;
        this.title = noEmojiSupportTextView2;
    }

    /**
     * The three ids come from different resource classes; i is set before each lookup so the
     * exception names the one that returned null.
     */
    public static ItemFeatureBinding bind(View view) {
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image, view);
        if (imageView != null) {
            i = zenvetec.mirror.free.R.id.summary;
            NoEmojiSupportTextView noEmojiSupportTextView = (NoEmojiSupportTextView) ViewFinder.findChildViewById(zenvetec.mirror.free.R.id.summary, view);
            if (noEmojiSupportTextView != null) {
                // Example: if image and summary resolve and this lookup returns null, i equals
                // this title id and the exception names it.
                i = com.inmobi.ads.R.id.title;
                NoEmojiSupportTextView noEmojiSupportTextView2 = (NoEmojiSupportTextView) ViewFinder.findChildViewById(com.inmobi.ads.R.id.title, view);
                if (noEmojiSupportTextView2 != null) {
                    // The root view must be a RelativeLayout
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    // Reached only after all three lookups pass; a root that is not a
                    // RelativeLayout throws ClassCastException at the cast above.
                    return new ItemFeatureBinding(imageView, noEmojiSupportTextView, noEmojiSupportTextView2);
                }
            }
        }
        // getResourceName returns the package:type/entry name of the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
