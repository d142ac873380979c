/*
 * Shows a drawer entry only while the debug menu is on. Visibility starts from
 * DebugMenu.isEnabled() and then follows whatever is passed to the listener, which is registered
 * with DebugMenu only while the view is attached.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerClickListener
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem
import unnamed.DebugMenu

public class DrawerDebugItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawerTextItem(context, attrs, defStyleAttr) {

    /**
     * Only a Boolean true shows the item; false, null or any other value hides it.
     */
    private val listener: (Any?) -> Unit = {
        this.isVisible = it == true
    }

    init {
        isVisible = DebugMenu.isEnabled()
        setOnClickListener(DrawerClickListener(context, 1))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugMenu.registeredItems.add(listener)
    }

    /**
     * Unregistering keeps DebugMenu.registeredItems from holding on to this view after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        DebugMenu.registeredItems.remove(listener)
        super.onDetachedFromWindow()
    }
}
