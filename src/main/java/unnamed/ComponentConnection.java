/*
 * Plain record for one component's service connection. It pairs the target ComponentName with a
 * connected flag, a connection handle, an int state starting at 0 and a queue of pending requests,
 * and callers update these public fields directly.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ComponentConnection {
    public final ComponentName componentName;
    public boolean connected = false;
    public ServiceConnectionHandle serviceConnection;
    public int state;
    public final ArrayDeque pendingRequests;

    public ComponentConnection(ComponentName componentName) {
        ArrayDeque pendingRequests = new ArrayDeque();
        this.pendingRequests = pendingRequests;
        this.state = 0;
        this.componentName = componentName;
    }
}
