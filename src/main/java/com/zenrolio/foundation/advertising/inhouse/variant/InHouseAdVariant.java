package com.zenrolio.foundation.advertising.inhouse.variant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.inhouse.InHouseAnalyticsEvent;
import com.zenrolio.foundation.advertising.inhouse.InHouseApp;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.analytics.AnalyticsHost;

/**
 * An InHouse ad "variant" is a different way to render the banner ad presentation given an app to promote.
 */
public abstract class InHouseAdVariant {

    /**
     * These fields are set once in the constructor and shared with subclasses.
     */
    final protected Context context;
    final protected InHouseSettings inHouseSettings;
    final protected InHouseApp appToPromote;

    public InHouseAdVariant(Context context, InHouseApp inHouseApp, InHouseSettings inHouseSettings) {
        this.context = context;
        this.appToPromote = inHouseApp;
        this.inHouseSettings = inHouseSettings;
    }

    /**
     * Create the view. The ClickListener must be hooked to the view.
     */
    abstract public View createView(ViewGroup parent, View.OnClickListener clickListener);

    /**
     * The position is passed unchanged into the display and click analytics events.
     */
    abstract public void onShow(int position);
    abstract public void onClick(int position);

    /**
     * Log the display in the analytics host.
     */
    protected void logDisplayEvent(int position) {
        // Always logged as a banner ad, whatever the subclass renders.
        AnalyticsHost.getInstance().getEventLogger().logEvent(
                InHouseAnalyticsEvent.createDisplayEvent(InHouseAnalyticsEvent.AdType.BANNER, appToPromote.appId, position));
    }

    /**
     * Log the click in the analytics host.
     */
    protected void logClickEvent(int position) {
        AnalyticsHost.getInstance().getEventLogger().logEvent(
                InHouseAnalyticsEvent.createClickEvent(InHouseAnalyticsEvent.AdType.BANNER, appToPromote.appId, position));
    }
}
