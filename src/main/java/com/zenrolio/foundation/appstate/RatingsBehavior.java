/*
 * Holds what deciding on a ratings prompt needs: the ratings host, the billing context, the
 * ratings settings and a usage logger. The factory resolves these four from the container and
 * passes them to the constructor. One shared analytics event named "Ratings Prompt" is prepared
 * statically, and each instance tracks whether it has prompted yet.
 */
package com.zenrolio.foundation.appstate;

import com.zenrolio.foundation.analytics.AnalyticsEvent;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.store.billing.IBillingContext;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.common.logging.LoggerFactory;
import com.zenrolio.foundation.ioc.container.Settings2;
import com.zenrolio.foundation.ioc.factory.Factory;
import com.zenrolio.foundation.settings.ISettings;

public class RatingsBehavior implements IRatingsBehavior
{
    private static final Logger2 log = LoggerFactory.getLogger("RatingsBehavior");

    /**
     * Built once for all instances, with null category and label.
     */
    private static final AnalyticsEvent promptEvent = new RatingsPromptEvent(null, null);

    private final IRatingsHost host;
    private final ISettings ratingsSettings;
    private final IBillingContext billingContext;
    private final UsageLogger analytics;

    /**
     * Per instance, so a new RatingsBehavior starts unprompted again.
     */
    private boolean isPrompted;

    /**
     * The constructor takes billingContext before ratingsSettings, the reverse of the field order;
     * callers must pass them in parameter order.
     */
    public RatingsBehavior(IRatingsHost host, IBillingContext billingContext, ISettings ratingsSettings,
            UsageLogger analytics)
    {
        this.host = host;
        this.ratingsSettings = ratingsSettings;
        this.billingContext = billingContext;
        this.analytics = analytics;
        isPrompted = false;
    }

    /**
     * Fixes the event name so callers pass only the category and label.
     */
    private static class RatingsPromptEvent extends AnalyticsEvent
    {
        public RatingsPromptEvent(String category, String label)
        {
            super("Ratings Prompt", category, label);
        }
    }

    /**
     * Raw anonymous Factory as in AppStateProvider: create returns Object, and createInstance
     * builds the typed instance.
     */
    public static Factory<IRatingsBehavior> createFactory()
    {
        return new Factory()
        {
            @Override
            public Object create(Settings2 settings)
            {
                return createInstance(settings);
            }

            public IRatingsBehavior createInstance(Settings2 settings)
            {
                IRatingsHost host = settings.resolve(IRatingsHost.class);
                IBillingContext billingContext = settings.resolve(IBillingContext.class);
                // Resolved only by the ISettings type, so this gets whatever ISettings the
                // container has registered.
                ISettings ratingsSettings = settings.resolve(ISettings.class);
                UsageLogger analytics = settings.resolve(UsageLogger.class);

                return new RatingsBehavior(host, billingContext, ratingsSettings, analytics);
            }
        };
    }
}
