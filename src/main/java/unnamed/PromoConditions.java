/*
 * Pairs a promotion's config with its PromoStorage; toCalendar wraps a Date in a fresh Calendar on
 * the default time zone and locale, so field reads such as the day depend on the device's zone.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.interstitial.promotion.config.InterstitialPromoConfig;

import java.util.Calendar;
import java.util.Date;

/**
 * The promotion's rules (config) together with the stored state they are checked against.
 */
public final class PromoConditions {
    public final InterstitialPromoConfig config;
    public final PromoStorage storage;

    public PromoConditions(InterstitialPromoConfig config, PromoStorage storage) {
        this.config = config;
        this.storage = storage;
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
