/*
 * Exposes the promotion's view and lets the slot switch it between a light and a dark theme.
 */
package unnamed;

import android.view.View;

/**
 * The cross-promotion shown in a banner slot until a network banner is loaded.
 */
public interface CrossPromoView {
    View getView();

    void setDarkTheme(boolean darkTheme);
}
