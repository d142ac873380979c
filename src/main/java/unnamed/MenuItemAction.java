/*
 * One class serves both popup items and works either as a view click listener or as a Kotlin
 * function; invoke only forwards to onClick.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click on an item of MainMenuPopup: kind 0 is share, any other kind is delete. The popup closes
 * first, then the listener set for that item runs; with no listener set only the popup closes.
 */
public final class MenuItemAction implements View.OnClickListener, Function1<View, Unit> {
    public final MainMenuPopup popup;
    public final int kind;

    public MenuItemAction(MainMenuPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Because the popup is dismissed first, it is already gone when the listener runs, even if
        // the listener throws or opens another screen.
        popup.popupWindow.dismiss();
        // The listener is read at click time, so a listener set after the popup was built still
        // runs.
        Function0 listener = kind == 0 ? popup.shareListener : popup.deleteListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }
}
