/*
 * Wraps the controller's openConnection as a step that may throw, so ConnectionTask can run it and
 * route any exception to the request's failure.
 */
package unnamed;

/**
 * A step of a Java Cronet request that may throw. Kind 1 opens the connection.
 */
public final class ConnectionCallback {
    public final ConnectionController controller;
    public final int kind;

    public ConnectionCallback(ConnectionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public void run() throws Exception {
        this.controller.openConnection();
    }
}
