package unnamed;

/**
 * Exposes one SharedState instance, created when this class is initialized.
 */
public abstract class SharedInstanceHolder {
    public static final SharedState instance = new SharedState();
}
