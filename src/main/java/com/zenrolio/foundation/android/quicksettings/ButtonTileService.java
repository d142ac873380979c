/*
 * Fixes the mode to BUTTON and makes the toggle callbacks final no-ops, so subclasses implement
 * only onButtonClick.
 */
package com.zenrolio.foundation.android.quicksettings;

public abstract class ButtonTileService extends BaseTileService {
    public ButtonTileService() {
        super(TileMode.BUTTON);
    }

    @Override
    public final void onTurnOn() {}

    @Override
    public final void onTurnOff() {}
}
