/*
 * Cancelable handler whose handle call may suspend, resuming through the given continuation.
 */
package unnamed;

import ads_mobile_sdk.ey3;

public interface SuspendingHandler extends Cancelable {
    Object handle(ey3 event, Continuation2 continuation);
}
