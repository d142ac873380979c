/*
 * A two-callback listener; state and key are plain int codes.
 */
package unnamed;

/**
 * Told of state changes and of scale changes, each with an int key.
 */
public interface StateListener {
    void onStateChanged(int state);

    void setScale(int key, float scale);
}
