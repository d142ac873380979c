/*
 * Plain holder of an analytics event. toString appends the list's own text straight after the
 * name, with no separator.
 */
package unnamed;

import java.util.List;

/**
 * An analytics event: its name and its parameters, in order.
 */
public class BaseEvent {
    public final String name;
    public final List<? extends AnalyticsParam> params;

    public BaseEvent(String name, List<? extends AnalyticsParam> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        return name + params;
    }
}
