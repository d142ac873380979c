package unnamed;

/**
 * Holds no state; its constructor ignores the argument it receives.
 */
public final class EmptyMarker {
    public EmptyMarker(ConfigSource configSource) {
    }
}
