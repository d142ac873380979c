package unnamed;

public abstract class BaseController {
    public final ControllerHost host;
    /**
     * host is fixed for the controller's lifetime; mode starts at 0.
     */
    public int mode = 0;

    public final ListenerSet listeners = new ListenerSet();

    public BaseController(final ControllerHost host) {
        this.host = host;
    }
}
