/*
 * Sends ACTION_CLOSE_SYSTEM_DIALOGS through the given tile service. BaseTileService posts it 500
 * ms after a button action runs, to collapse the panel.
 */
package com.zenrolio.foundation.android.quicksettings;

import android.content.Intent;

public class CloseDialogRunnable implements Runnable {
    public final BaseTileService tileService;

    public CloseDialogRunnable(BaseTileService tileService) {
        this.tileService = tileService;
    }

    @Override
    public void run() {
        tileService.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
