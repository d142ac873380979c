/*
 * As a Function1, this writes the parameters of a banner load event into an EventParamsBuilder,
 * all as strings.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Parameters of a banner load event: the provider that served it, the ad type and the ms since the
 * previous load.
 */
public final class BannerLoadEventParams implements Function1<EventParamsBuilder, Unit> {
    public final String provider;
    public final String id;
    public final long sinceLastLoadMillis;

    public BannerLoadEventParams(String provider, String id, long sinceLastLoadMillis) {
        this.provider = provider;
        this.id = id;
        this.sinceLastLoadMillis = sinceLastLoadMillis;
    }

    @Override
    public Unit invoke(EventParamsBuilder params) {
        params.put("provider", provider);
        // The ad type name comes from the unit id, not from the provider.
        params.put("type", Analytics2.adTypeName(id));
        // The gap since the previous load, written as decimal milliseconds; 45 seconds gives
        // "45000".
        params.put("time", String.valueOf(sinceLastLoadMillis));
        return Unit.INSTANCE;
    }
}
