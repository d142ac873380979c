package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import debugmenu.DebugMenuSettings
import debugmenu.OnDebugStateChangeListener
import drawermenu.DrawerClickListener

public class DrawerDebugItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawerTextItem(context, attrs, defStyleAttr) {

    /**
     * This is held in a field so the same instance can be removed on detach.
     */
    private val listener = OnDebugStateChangeListener {
        this.isVisible = it
    }

    init {
        // This sets the starting state. Changes made while attached arrive through the listener.
        isVisible = DebugMenuSettings.isDebugMenuEnabled
        setOnClickListener(DrawerClickListener(context, 1))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugMenuSettings.items.add(listener)
    }

    /**
     * Unregistering keeps DebugMenuSettings.items from holding on to this view after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        DebugMenuSettings.items.remove(listener)
        super.onDetachedFromWindow()
    }
}
