/*
 * Base for per-unit settings; a subclass passes the id once to the constructor and it cannot
 * change afterwards.
 */
package unnamed;

/**
 * Settings of one ad unit, known by its ad unit id.
 */
public abstract class AdUnitConfig {
    private final String adUnitId;

    public AdUnitConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }
}
