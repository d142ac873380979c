/*
 * Sets the Google advertising ID on a Tune instance during initialization, and does the lookup on
 * a background task started through TaskFactory. If the lookup or the call to Tune throws, it
 * falls back to the inherited setDeviceId. Failures of either step are only logged and never
 * rethrown.
 */
package com.zenrolio.foundation.analytics.tune2;

import android.content.Context;

import com.zenrolio.foundation.analytics.tune.TuneUsageLogger;
import com.zenrolio.foundation.android.platform.TaskFactory;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.common.diagnostics.LoggerFactory;
import com.zenrolio.foundation.concurrency.Task;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.pelrarel.Tune;

public class TuneGooglePlayUsageLogger extends TuneUsageLogger {
   
    private static final Logger2 log = LoggerFactory.getLogger("TuneGooglePlayUsageLogger");
    
    public TuneGooglePlayUsageLogger(String advertiserId, String conversionKey) {
        super(advertiserId, conversionKey);
    }

    @Override
    protected void initialize(final Context context, final Tune tune) {
        // getAdvertisingIdInfo blocks on Google Play services and must not be called on the main
        // thread, so the whole lookup runs as a named background task.
        TaskFactory.startTask(new Task() {
            @Override
            public void run() {
                fetchAdvertisingId(context, tune);
            }
        }, null, "SetGoogleAdvertisingId");
    }

    private void fetchAdvertisingId(Context context, Tune tune) {
        // Stays false unless setGoogleAdvertisingId returns normally, so any exception from the
        // lookup or from Tune selects the fallback below.
        boolean adidSet = false;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);

            tune.setGoogleAdvertisingId(info.getId(), info.isLimitAdTrackingEnabled());
            adidSet = true;

        } catch (Exception e) {
            log.error("Failed to get Google Advertising ID", e);
        }

        // Fall back to the Android ID when the advertising ID is unavailable
        if (!adidSet) {
            try {
                setDeviceId(context, tune);
            } catch (Exception e) {
                log.error("Failed to set Android ID", e);
            }
        }
    }

}
