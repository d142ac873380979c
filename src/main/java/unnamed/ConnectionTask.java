/*
 * Adapts a throwing ConnectionCallback to Runnable so it can be handed to the request's executor,
 * with the controller as the place failures go.
 */
package unnamed;

/**
 * Runs a request step on the request's executor. Kind 2: a throw from the step ends the request
 * with that error instead of escaping to the executor.
 */
public final class ConnectionTask implements Runnable {
    public final ConnectionController controller;
    public final ConnectionCallback callback;
    public final int kind;

    public ConnectionTask(ConnectionController controller, ConnectionCallback callback, int kind) {
        this.controller = controller;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            this.callback.run();
        } catch (Throwable t) {
            // Throwable is caught, not only Exception, so Errors from the step also end the
            // request through fail rather than reaching the executor.
            this.controller.fail(t);
        }
    }
}
