package unnamed;

/**
 * A step a Java Cronet request runs on its own executor. Kind 2 closes the connection once the
 * response has been read to its end.
 */
public final class RequestTask implements Runnable {
    public final ConnectionController controller;
    public final int kind;

    public RequestTask(ConnectionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalArgumentException("No request step for kind " + kind);
        }
        controller.disconnect();
    }
}
