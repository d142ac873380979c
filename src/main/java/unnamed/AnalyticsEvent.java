/*
 * Analytics event made of a name and a list of parameters, both stored by BaseEvent. The
 * constructors accept a list, a varargs array, or no list at all.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AnalyticsEvent extends BaseEvent {
    static {
        new Companion(null);
    }

    public AnalyticsEvent(String eventName, List<? extends AnalyticsParam> analyticsParams) {
        super(eventName, analyticsParams);
        // Both getClass calls throw NullPointerException on a null name or list, after the
        // superclass has already received them.
        eventName.getClass();
        analyticsParams.getClass();
    }

    public AnalyticsEvent(String str, List list, int i, DefaultConstructorMarker companionObject) {
        // Bit 2 of i picks the parameter list. With i = 2 the event gets the shared empty list,
        // and with i = 0 the given list is kept.
        this(str, (i & 2) != 0 ? EmptyList.INSTANCE : list);
    }

    public AnalyticsEvent(String str, AnalyticsParam... analyticsParamArr) {
        this(str, Arrays.asList(analyticsParamArr));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker companionObject) {}
    }
}
