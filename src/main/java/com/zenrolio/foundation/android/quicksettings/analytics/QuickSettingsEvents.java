package com.zenrolio.foundation.android.quicksettings.analytics;

import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.RedistEvent;

public class QuickSettingsEvents {

    /**
     * Shared instances that BaseTileService logs for add, remove, click and toggle.
     */
    public static Event2 addEvent = new NamedEvent("Add");
    public static Event2 removeEvent = new NamedEvent("Remove");
    public static Event2 clickEvent = new NamedEvent("Click");
    public static Event2 toggleOnEvent = new NamedEvent("ToggleOn");
    public static Event2 toggleOffEvent = new NamedEvent("ToggleOff");

    public static class NamedEvent extends RedistEvent {
        /**
         * Each event passes "QuickSettings" and its short name to Intrinsics.stringPlus, and the
         * result becomes the event name, e.g. "QuickSettingsClick".
         */
        public NamedEvent(String name){super(Intrinsics.stringPlus("QuickSettings", name));}
    }
}
