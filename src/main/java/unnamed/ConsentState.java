/*
 * Reads the stored consent answers afresh on every call and turns them into a yes or no, or into
 * an analytics user property. The class keeps no state itself.
 */
package unnamed;

/**
 * The app's view of the user's ads consent, read from the IAB TCF keys that the consent form
 * stores in the app's default preferences.
 */
public final class ConsentState {
    private ConsentState() {
    }

    /**
     * True when ads may use the device: GDPR does not apply (IABTCF_gdprApplies is not 1, a missing
     * key reads as -1), or purpose 1 ("store and/or access information on a device", the first
     * character of IABTCF_PurposeConsents) is consented to.
     */
    public static boolean hasAdsConsent() {
        DefaultPreferencesStore store = new DefaultPreferencesStore();
        // Example: gdprApplies 0, or a missing key read as -1, returns true without reading the
        // purposes.
        if (store.getInt(-1, "IABTCF_gdprApplies") != 1) {
            return true;
        }
        String purposeConsents = store.getString("IABTCF_PurposeConsents", null);
        // Example: "1011" starts with 1 and gives true; "0111" gives false, as does a null or
        // empty value.
        return purposeConsents != null && purposeConsents.length() > 0 && purposeConsents.charAt(0) == '1';
    }

    /**
     * Sets the "ads_consent" user property from the stored answer, after the user has answered a
     * consent or privacy options form.
     */
    public static void refresh() {
        // hasAdsConsent reads the preferences again here, so the property matches the answer just
        // stored.
        AnalyticsLogger.instance.setProperty("ads_consent", hasAdsConsent() ? "granted" : "denied");
    }

    /**
     * Sets the "ads_consent" user property when the consent status says no consent is required.
     */
    public static void onNotRequired() {
        AnalyticsLogger.instance.setProperty("ads_consent", "not_required");
    }
}
