/*
 * close passes along whether every open menu is closing, as MenuCallback.onCloseMenu reports it.
 */
package unnamed;

/**
 * A menu with its items; a submenu belongs to a root menu.
 */
public interface MenuModel {
    /**
     * The top menu this one belongs to; a root menu returns itself.
     */
    MenuModel getRootMenu();

    void close(boolean allMenusAreClosing);
}
