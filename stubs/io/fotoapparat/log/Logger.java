// Stands in for Fotoapparat's io.fotoapparat.log.Logger (library not served).
package io.fotoapparat.log;

/**
 * Receives the camera code's log lines.
 */
public interface Logger {
    void log(String message);

    /**
     * Called at the start of a traced method; a logger may note which method it was.
     */
    void recordMethod();
}
