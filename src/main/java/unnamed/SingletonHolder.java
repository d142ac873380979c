package unnamed;

/**
 * Exposes one SingletonState instance, created when this class is initialized.
 */
public abstract class SingletonHolder {
    public static final SingletonState instance = new SingletonState();
}
