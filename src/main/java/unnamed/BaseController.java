/*
 * An abstract base that holds the ControllerHost it was built with, a mode that starts at 0, and
 * an ArraySet of listeners.
 */
package unnamed;

import androidx.collection.ArraySet;

public abstract class BaseController {
    public final ControllerHost host;
    public int mode = 0;

    public final ArraySet listeners = new ArraySet();

    public BaseController(final ControllerHost host) {
        this.host = host;
    }
}
