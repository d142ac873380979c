/*
 * Wraps one SubscriptionStatus captured at construction, which isAdsEnabled reads; current() and
 * Settings.get() build new instances from ProfileState on each call.
 */
package unnamed;

/**
 * Which ads the user gets, from the purchase status of the profile.
 */
public final class AdFeatures {
    public final SubscriptionStatus status;

    public AdFeatures(SubscriptionStatus status) {
        this.status = status;
    }

    /**
     * The features for the profile's current purchase status.
     */
    public static AdFeatures current() {
        // The status is read once here, so the returned object does not follow a later purchase
        // change; call current() again for the new value.
        return new AdFeatures(ProfileState.instance.status.getValue());
    }

    /**
     * The ad settings of the profile. get() is static, so it is also called through a null
     * reference of this type.
     */
    public static final class Settings {
        public final AdFeatures features;

        private Settings(AdFeatures features) {
            this.features = features;
        }

        /**
         * The settings for the profile's current purchase status.
         */
        public static Settings get() {
            return new Settings(current());
        }
    }

    /**
     * Ads are shown only while the user owns neither the no-ads product nor a premium product:
     * FREE, or CANCELED after what was owned has gone.
     */
    public boolean isAdsEnabled() {
        // Any other status, null included, gives false.
        return status == SubscriptionStatus.FREE || status == SubscriptionStatus.CANCELED;
    }
}
