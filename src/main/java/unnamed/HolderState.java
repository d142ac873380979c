package unnamed;

/**
 * The state a StateHolder keeps.
 */
public final class HolderState {
}
