package com.zenrolio.foundation.android.userinteraction.drawer

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import drawermenu.DrawerClickListener
import lifecycleutils.findLifecycleOwner
import app.purchase.PurchaseManager

public class RemoveAdsDrawerListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : DrawerTextItem(context, attrs, defStyleAttr) {

    init {
        setOnClickListener(DrawerClickListener(context, 0))
    }

    public fun updateVisibility() {
        isVisible = PurchaseManager.getInstance().configuration.shouldShowRemoveAds()
    }

    /**
     * Visibility is rechecked on every attach, because a purchase may have happened while the view
     * was detached. Live updates come only when a lifecycle owner is found.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateVisibility()
        findLifecycleOwner(this)?.let { owner ->
            PurchaseManager.getInstance().addPurchaseListener(owner) { updateVisibility() }
        }
    }
}
