/*
 * Checks that a discount layout's root contains a bottom space, an expiry text, a discount text
 * and an image, then builds a binding from the two text views. Lookups run in a fixed order, and
 * the first missing child stops binding with an exception naming that child's resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewUtils;

import zenvetec.mirror.free.R;

public final class IncludeDiscountBinding implements LayoutBinding {
    public IncludeDiscountBinding(NoEmojiSupportTextView expireText, NoEmojiSupportTextView discountText) {
    }

    public static IncludeDiscountBinding bind(View rootView) {
        // id always holds the ID being checked, so the final exception names the first view that
        // was missing. For example, if discount_text is absent, id is still R.id.discount_text
        // when the throw runs.
        int id = R.id.bottom_space;
        // The space and the image are only checked for presence, and no reference to them is kept.
        if (((Space) ViewUtils.findChildViewById(R.id.bottom_space, rootView)) != null) {
            id = R.id.discount_expire_text;
            NoEmojiSupportTextView expireText = (NoEmojiSupportTextView) ViewUtils.findChildViewById(R.id.discount_expire_text, rootView);
            if (expireText != null) {
                id = R.id.discount_text;
                NoEmojiSupportTextView discountText = (NoEmojiSupportTextView) ViewUtils.findChildViewById(R.id.discount_text, rootView);
                if (discountText != null) {
                    id = R.id.image;
                    if (((ImageView) ViewUtils.findChildViewById(R.id.image, rootView)) != null) {
                        // The root view must be a ConstraintLayout
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        // This is reached only when all four lookups returned non-null views, and
                        // only the two text views are passed on.
                        return new IncludeDiscountBinding(expireText, discountText);
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name, so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
