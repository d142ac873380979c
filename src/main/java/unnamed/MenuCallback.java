/*
 * MenuPresenterBase keeps one of these in its callback field, next to the MenuModel the calls are
 * about.
 */
package unnamed;

/**
 * Told when a menu closes and when a submenu is about to open.
 */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    /**
     * Returns true when the callback handled the submenu.
     */
    boolean onOpenSubMenu(MenuModel menu);
}
