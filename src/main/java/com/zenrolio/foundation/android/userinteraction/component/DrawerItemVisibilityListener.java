/*
 * Shows or hides a drawer debug item whenever the debug menu's enabled state changes, by passing
 * each change straight on to that item.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import com.zenrolio.foundation.android.debug.DebugMenu;

import kotlinx.coroutines.g0;

public final class DrawerItemVisibilityListener implements DebugMenu.EnabledListener {

    public final DrawerDebugItem drawerDebugItem;

    public DrawerItemVisibilityListener(DrawerDebugItem drawerDebugItem) {
        this.drawerDebugItem = drawerDebugItem;
    }

    @Override
    public final void onChanged(boolean enabled) {
        DrawerDebugItem drawerDebugItem = this.drawerDebugItem;
        int DEFAULT_FLAGS = DrawerDebugItem.DEFAULT_FLAGS;
        g0.h(drawerDebugItem, "this$0");
        // 0 is View.VISIBLE and 8 is View.GONE, so turning the menu off removes the item from
        // layout rather than leaving blank space.
        drawerDebugItem.setVisibility(enabled ? 0 : 8);
    }
}
