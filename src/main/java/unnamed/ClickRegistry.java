/*
 * A static map shared by the whole process; LinkedHashMap keeps the targets in the order they were
 * first put.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The handlers to run when the app sends the user to a ClickTarget, in registration order.
 */
public final class ClickRegistry {
    public static final LinkedHashMap<ClickTarget, List<ClickHandler>> handlers = new LinkedHashMap<>();

    private ClickRegistry() {
    }
}
