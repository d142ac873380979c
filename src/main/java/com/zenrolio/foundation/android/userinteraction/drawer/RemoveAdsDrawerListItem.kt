package com.zenrolio.foundation.android.userinteraction.drawer

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.AdFeatures
import unnamed.ProfileState
import unnamed.ViewUtils.findLifecycleOwner

public class RemoveAdsDrawerListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : DrawerTextItem(context, attrs, defStyleAttr) {

    init {
        setOnClickListener(DrawerClickListener(context, 0))
    }

    public fun updateVisibility() {
        // Shown while the user owns neither the no-ads product nor a premium product.
        isVisible = AdFeatures.current().isAdsEnabled()
    }

    /**
     * Visibility is rechecked on every attach, because a purchase may have happened while the view
     * was detached. Live updates come only when a lifecycle owner is found.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateVisibility()
        findLifecycleOwner(this)?.let { owner ->
            // Every change of the purchase status until the owner is destroyed.
            owner.lifecycleScope.launch { ProfileState.instance.status.collect { updateVisibility() } }
        }
    }
}
