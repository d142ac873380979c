/*
 * As a Function1, this is run on an EventParamsBuilder and writes every value of a banner display
 * event as a string.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Parameters of a banner display event: the refresh interval in seconds, the provider, the ad
 * type and the placement it shows in, when one is set.
 */
public final class BannerDisplayEventParams implements Function1<EventParamsBuilder, Unit> {
    public final long refreshIntervalSeconds;
    public final String provider;
    public final String id;
    public final String placement;

    public BannerDisplayEventParams(long refreshIntervalSeconds, String provider, String id, String placement) {
        this.refreshIntervalSeconds = refreshIntervalSeconds;
        this.provider = provider;
        this.id = id;
        this.placement = placement;
    }

    @Override
    public Unit invoke(EventParamsBuilder params) {
        // The refresh interval goes under "current" as decimal text, so 30 seconds gives "30".
        params.put("current", String.valueOf(refreshIntervalSeconds));
        params.put("provider", provider);
        // The ad type name is derived from the unit id by Analytics2.adTypeName, not stored here.
        params.put("type", Analytics2.adTypeName(id));
        // Without a placement the key is left out entirely rather than written empty.
        if (placement != null) {
            params.put("placement", placement);
        }
        return Unit.INSTANCE;
    }
}
