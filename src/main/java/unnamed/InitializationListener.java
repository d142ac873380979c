/*
 * Callback interface with one method that takes no arguments and returns nothing, called when
 * initialization finishes.
 */
package unnamed;

public interface InitializationListener {
    void onInitializationFinished();
}
