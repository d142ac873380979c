/*
 * Bundles an Ignite service binding and its session with a handler that receives this connection
 * as a back reference.
 */
package unnamed;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteConnection {
    public IIgniteServiceAPI service;
    public IgniteSession session;
    public IgniteServiceHandler handler;

    public IgniteConnection(IIgniteServiceAPI service, IgniteSession session) {
        this.session = session;
        this.handler = new IgniteServiceHandler(this);
        this.service = service;
    }
}
