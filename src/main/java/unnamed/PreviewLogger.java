/*
 * Adapts the camera library's Logger to LogDispatcher, prefixing every message with "Preview";
 * method recording is accepted and ignored.
 */
package unnamed;

import io.fotoapparat.log.Logger;

import java.util.Arrays;

public final class PreviewLogger implements Logger {
    @Override // io.fotoapparat.log.Logger
    public final void log(String message) {
        // Joins tag and message with one space, so "started" is written as "Preview started".
        LogDispatcher.write(String.format("%1$s %2$s", Arrays.copyOf(new Object[]{"Preview", message}, 2)));
    }

    @Override // io.fotoapparat.log.Logger
    public final void recordMethod() {
    }


}
