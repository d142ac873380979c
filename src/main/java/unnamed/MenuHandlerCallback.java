/*
 * Item callback for a cascading menu that delays handling of a selected item. Cancelling an item
 * drops pending handler messages tagged with that menu. Selecting an item clears every pending
 * message and finds the menu among those showing. It then posts a runnable 200 ms later carrying
 * the next deeper menu, the item and the menu.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuHandlerCallback implements MenuItemCallback {
    public final CascadingMenu host;

    public MenuHandlerCallback(CascadingMenu host) {
        this.host = host;
    }

    @Override
    public final void onMenuItemCancelled(MenuModel menu, MenuItem menuItem) {
        host.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onMenuItemSelected(MenuModel menu, MenuEntry menuItem) {
        CascadingMenu cascadingMenu = host;
        Handler handler = cascadingMenu.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = cascadingMenu.showingMenus;
        int size = arrayList.size();
        int i = 0;
        // This is a linear search by identity. i ends as -1 when the menu isn't showing, and then
        // nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((CascadingMenu.MenuInfo) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        CascadingMenu.MenuInfo nextInfo;
        if (i2 < arrayList.size()) {
            nextInfo = (CascadingMenu.MenuInfo) arrayList.get(i2);
        } else {
            nextInfo = null;
        }
        // The menu is the message token, so a later cancel for the same menu removes this
        // runnable. Example: with menus A and B showing, a selection in A passes B, and a
        // selection in B passes null.
        handler.postAtTime(new MenuSelectRunnable(this, nextInfo, menuItem, menu), menu, SystemClock.uptimeMillis() + 200);
    }
}
