/*
 * A single constant, BANNER, whose format name is held in value.
 */
package unnamed;

/**
 * Ad formats, by the name an ad revenue event gives as its ad format.
 */
public enum AdFormat {
    BANNER("Banner");

    public final String value;

    AdFormat(String value) {
        this.value = value;
    }
}
