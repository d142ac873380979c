package unnamed;

/**
 * Holds the given state in a final field for its lifetime.
 */
public class StateHolder extends BaseHolder {
    public final HolderState state;

    public StateHolder(HolderState state) {
        this.state = state;
    }

}
