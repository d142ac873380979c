/*
 * Base Quick Settings tile whose clicks are routed by its TileMode. In BUTTON mode it runs
 * onButtonClick after the device is unlocked and then collapses the panel. In TOGGLE mode it flips
 * the tile between active and inactive and calls onTurnOn or onTurnOff. A non-empty getTileLabel
 * override is applied each time the tile starts listening, and adds, removes, clicks and toggles
 * are logged as usage events.
 */
package com.zenrolio.foundation.android.quicksettings;

import android.os.Handler;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.text.TextUtils;

import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.android.quicksettings.analytics.QuickSettingsEvents;
import com.zenrolio.foundation.application.AnalyticsHost;

public abstract class BaseTileService extends TileService {
    /**
     * Public and mutable; onClick reads it on every click, so a change takes effect on the next
     * click.
     */
    public TileMode mode;

    public BaseTileService(TileMode mode) {
        super();
        this.mode = mode;
    }

    public enum TileMode {
        BUTTON,
        TOGGLE
    }

    public abstract void onButtonClick();

    public abstract void onTurnOn();

    public abstract void onTurnOff();

    public String getTileLabel() {
        return "";
    }

    @Override
    public void onClick() {
        super.onClick();
        if (mode == TileMode.BUTTON) {
            AnalyticsHost.getInstance().getUsageLogger().logEvent(QuickSettingsEvents.clickEvent);
            try {
                // unlockAndRun holds the action until the user unlocks the device. A
                // NullPointerException raised from this call is logged with the usage logger
                // instead of propagating out of onClick.
                unlockAndRun(new Runnable() {
                    @Override
                    public void run() {
                        onButtonClick();
                        // Collapse the status bar after the action has run
                        new Handler().postDelayed(new CloseDialogRunnable(BaseTileService.this), 500L);
                    }
                });
            } catch (NullPointerException e) {
                AnalyticsHost.getInstance().getUsageLogger().logError("ACP-758", e);
            }
        } else if (mode == TileMode.TOGGLE) {
            Tile qsTile = getQsTile();
            UsageLogger analytics = AnalyticsHost.getInstance().getUsageLogger();
            // Any other tile state, such as unavailable, triggers neither callback nor event,
            // though updateTile still runs.
            if (qsTile.getState() == Tile.STATE_ACTIVE) {
                qsTile.setState(Tile.STATE_INACTIVE);
                onTurnOff();
                analytics.logEvent(QuickSettingsEvents.toggleOffEvent);
            } else if (qsTile.getState() == Tile.STATE_INACTIVE) {
                qsTile.setState(Tile.STATE_ACTIVE);
                onTurnOn();
                analytics.logEvent(QuickSettingsEvents.toggleOnEvent);
            }
            qsTile.updateTile();
        }
    }

    @Override
    public void onStartListening() {
        // The default empty label leaves the tile's label as it is. getTileLabel is called twice,
        // so an override should return the same value each time.
        if (!TextUtils.isEmpty(getTileLabel())) {
            Tile qsTile = getQsTile();
            if (qsTile != null) {
                qsTile.setLabel(getTileLabel());
                qsTile.updateTile();
            }
        }
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        AnalyticsHost.getInstance().getUsageLogger().logEvent(QuickSettingsEvents.addEvent);
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        AnalyticsHost.getInstance().getUsageLogger().logEvent(QuickSettingsEvents.removeEvent);
    }
}
