/*
 * Each format carries eventPrefix, the text its ad event names start with.
 */
package unnamed;

/**
 * Full-screen ad formats, as ad events name them.
 */
public enum AdType {
    INTERSTITIAL("Interstitial"),
    REWARDED("Rewarded");

    public final String eventPrefix;

    AdType(String eventPrefix) {
        this.eventPrefix = eventPrefix;
    }
}
