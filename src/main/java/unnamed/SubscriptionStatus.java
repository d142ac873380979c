/*
 * A plain enum with no fields; callers compare entries by identity or switch on them.
 */
package unnamed;

/**
 * What the user owns, as the product manager reads it from the owned products: nothing (FREE), the
 * no-ads product, a premium product, both, or nothing any more after having had something
 * (CANCELED).
 */
public enum SubscriptionStatus {
    FREE,
    NO_ADS,
    PREMIUM,
    NO_ADS_PREMIUM,
    CANCELED
}
