/*
 * BaseController subclass that only passes its ControllerHost to the superclass constructor.
 */
package unnamed;

public final class ViewStateWrapper extends BaseController {
    public ViewStateWrapper(ControllerHost state) {
        super(state);
    }
}
