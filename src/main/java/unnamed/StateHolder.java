/*
 * Combines BaseHolder with AppServices and keeps a single HolderState, which is fixed once the
 * holder is constructed.
 */
package unnamed;

public class StateHolder extends BaseHolder implements AppServices {
    public final HolderState state;

    /**
     * Starts with a fresh state.
     */
    public StateHolder() {
        this(new HolderState());
    }

    public StateHolder(HolderState state) {
        this.state = state;
    }

}
