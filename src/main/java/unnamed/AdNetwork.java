/*
 * Each constant keeps its platform name as text in value, e.g. "AdMob".
 */
package unnamed;

/**
 * Ad networks, by the name an ad revenue event gives as its ad platform.
 */
public enum AdNetwork {
    ADMOB("AdMob");

    public final String value;

    AdNetwork(String value) {
        this.value = value;
    }
}
