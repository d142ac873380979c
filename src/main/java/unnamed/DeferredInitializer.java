/*
 * Lets a dispatcher trigger a subclass's protected onInitialize through the public static
 * initialize.
 */
package unnamed;

/**
 * Initialization that is put off until TaskDispatcher kind 8 runs it.
 */
public abstract class DeferredInitializer {

    /**
     * Does the initialization.
     */
    protected abstract void onInitialize();

    /**
     * Nothing guards against repeats: each call runs onInitialize again.
     */
    public static void initialize(DeferredInitializer initializer) {
        initializer.onInitialize();
    }
}
