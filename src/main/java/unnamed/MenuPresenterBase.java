/*
 * Both fields start null and are public, so they are assigned from outside or by subclasses.
 */
package unnamed;

/**
 * Base of menu presenters: the menu presented and the callback told when it closes or opens a
 * submenu.
 */
public abstract class MenuPresenterBase {
    public MenuModel menu;
    public MenuCallback callback;
}
