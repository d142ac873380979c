/*
 * Shows a drawer text item only while the debug menu is enabled. Clicks go to an
 * InHouseClickListener, and later visibility changes come through a listener registered in
 * DebugMenu.listeners.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zenrolio.foundation.advertising.inhouse.InHouseClickListener
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem

class DrawerDebugItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerTextItem(context, attrs, defStyleAttr) {

    private val debugListener: DebugMenu.EnabledListener

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        visibility = if (DebugMenu.isEnabled2()) View.VISIBLE else View.GONE
        setOnClickListener(InHouseClickListener(context))
        debugListener = DrawerItemVisibilityListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugMenu.listeners.add(debugListener)
    }

    override fun onDetachedFromWindow() {
        // Removing here pairs with the add on attach, so the shared list holds this view's
        // listener only while the view is in a window.
        DebugMenu.listeners.remove(debugListener)
        super.onDetachedFromWindow()
    }
}
