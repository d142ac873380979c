/*
 * Handles a tap on a menu item. Action 0 dismisses the menu's popup and runs its share listener;
 * any other action dismisses it and runs the delete listener. When the listener is null, the tap
 * only dismisses the popup.
 */
package zenvetec.mirror.view;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import unnamed.MainMenuPopup;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int action;
    public final MainMenuPopup menu;

    /**
     * n2 picks the branch: 0 for share and anything else for delete.
     */
    public MenuItemClickListener(MainMenuPopup mainMenuPopup, int n2) {
        this.action = n2;
        this.menu = mainMenuPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainMenuPopup mainMenuPopup = this.menu;
                // The popup is dismissed before the null check, so it closes even when no listener
                // is set.
                mainMenuPopup.popupWindow.dismiss();
                Function0<Unit> function0 = mainMenuPopup.shareListener;
                if (function0 == null) return;
                function0.invoke();
                return;
            }
            default: {
                MainMenuPopup mainMenuPopup = this.menu;
                mainMenuPopup.popupWindow.dismiss();
                Function0<Unit> function0 = mainMenuPopup.deleteListener;
                if (function0 == null) return;
                function0.invoke();
                return;
            }
        }
    }
}
