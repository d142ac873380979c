package unnamed;

import android.view.MenuItem;

/**
 * A submenu, opened from an item of its parent menu.
 */
public interface SubMenuModel extends MenuModel {
    /**
     * The parent menu's item that opens this submenu.
     */
    MenuItem getItem();
}
