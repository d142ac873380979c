/*
 * Every method is static and only reads ProductDetails. findOffer picks an offer by matching its
 * base phase's billing period, and the other methods pull a single phase or a trial length out of
 * a chosen offer. Phases are told apart by price: zero micros means free, and more than zero means
 * paid.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionPeriods;

import java.util.List;

/**
 * Reads a subscription's offer out of Play's product details. An offer's pricing phases come in
 * billing order: an optional free trial, an optional discounted intro phase, and last the base
 * phase that recurs at the regular price.
 */
public final class OfferUtils {

    private OfferUtils() {
    }

    /**
     * The offer to sell for product: the first whose base phase bills at the product's period
     * (P1M for a monthly subscription, ...), or the first offer when none does. Null when the
     * details have no subscription offers.
     */
    public static ProductDetails.SubscriptionOfferDetails findOffer(ProductDetails details, Product product) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // A product with no subscription offers, such as a one-time product, gets null.
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        String period = SubscriptionPeriods.getBillingPeriod(product);
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            ProductDetails.PricingPhase basePhase = pricingPhase(offer);
            // Periods are compared as ISO strings, so P1M and P30D do not match.
            if (basePhase != null && basePhase.getBillingPeriod().equals(period)) {
                return offer;
            }
        }
        // This falls back to the first offer, so a monthly product whose offers all bill yearly
        // still gets an offer.
        return offers.get(0);
    }

    /**
     * The base phase: the last one. Null for an offer without phases.
     */
    public static ProductDetails.PricingPhase pricingPhase(ProductDetails.SubscriptionOfferDetails offer) {
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }

    /**
     * The discounted intro phase: a paid phase before the base phase. Null when the offer has
     * none.
     */
    public static ProductDetails.PricingPhase discountPhase(ProductDetails.SubscriptionOfferDetails offer) {
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        // The loop stops before the last index, so the base phase is never returned. For example,
        // phases free P1W, 0.99 for P1M and base 4.99 give the 0.99 phase, and a lone base phase
        // gives null.
        for (int i = 0; i < phases.size() - 1; i++) {
            if (phases.get(i).getPriceAmountMicros() > 0L) {
                return phases.get(i);
            }
        }
        return null;
    }

    /**
     * Length in days of the free trial: the free phase's billing period times its cycles, e.g.
     * P1W once gives 7 and P3D once 3. 0 when the offer has no free phase.
     */
    public static int trialDays(ProductDetails.SubscriptionOfferDetails offer) {
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() == 0L) {
                // Math.max treats a cycle count of 0 as one cycle, so P3D with 0 cycles still
                // gives 3, and P1W with 2 cycles gives 14.
                return periodDays(phase.getBillingPeriod()) * Math.max(1, phase.getBillingCycleCount());
            }
        }
        return 0;
    }

    /**
     * Days of an ISO 8601 period such as P3D, P1W, P1M or P1Y, a month counted as 30 days and a
     * year as 365.
     */
    private static int periodDays(String period) {
        int days = 0;
        int number = 0;
        // The loop starts at 1 to skip the leading P. Digits accumulate into number, and each unit
        // letter adds that many days; for example, P1Y2M gives 365 + 60 = 425.
        for (int i = 1; i < period.length(); i++) {
            char c = period.charAt(i);
            if (Character.isDigit(c)) {
                number = number * 10 + (c - '0');
                continue;
            }
            switch (c) {
                case 'Y':
                    days += number * 365;
                    break;
                case 'M':
                    days += number * 30;
                    break;
                case 'W':
                    days += number * 7;
                    break;
                case 'D':
                    days += number;
                    break;
                default:
                    break;
            }
            // Any other letter, such as T, adds nothing but still resets the number, so PT12H
            // gives 0.
            number = 0;
        }
        return days;
    }
}
