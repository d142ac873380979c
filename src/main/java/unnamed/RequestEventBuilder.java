package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Parameters of a banner request event: the ad type, the refresh interval in seconds and the ms
 * since the previous request.
 */
public final class RequestEventBuilder implements Function1<EventParamsBuilder, Unit> {
    public final String id;
    public final long refreshIntervalSeconds;
    public final long sinceLastRequestMillis;

    public RequestEventBuilder(String id, long refreshIntervalSeconds, long sinceLastRequestMillis) {
        this.id = id;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
        this.sinceLastRequestMillis = sinceLastRequestMillis;
    }

    @Override
    public Unit invoke(EventParamsBuilder params) {
        params.put("type", Analytics2.adTypeName(id));
        params.put("current", String.valueOf(refreshIntervalSeconds));
        params.put("time", String.valueOf(sinceLastRequestMillis));
        return Unit.INSTANCE;
    }
}
