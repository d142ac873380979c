/*
 * A horizontal, vertically centred row that inflates its children from view_subscription_label
 * into itself.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewSubscriptionLabelBinding
import zenvetec.mirror.free.R

/**
 * The small "PRO" label (a star and a text) that marks premium items, e.g. in ProMaterialButton.
 */
class SubscriptionLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Orientation and gravity are set in code, so they apply however the label is created.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // attachToRoot true adds the inflated views as children of this LinearLayout instead of
        // returning a separate tree.
        LayoutInflater.from(context).inflate(R.layout.view_subscription_label, this, true)
        // Checks that the star and the text are there.
        ViewSubscriptionLabelBinding.bind(this)
    }
}
