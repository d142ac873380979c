/*
 * WindowTask calls onWindowReady on the main thread, once for each wait it starts.
 */
package unnamed;

/**
 * Told once the first activity's window has drawn its first frame.
 */
public interface WindowReadyListener {
    void onWindowReady();
}
