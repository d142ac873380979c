/*
 * One stateless static helper: it captures the current stack in a new Throwable, then keeps only
 * the frames below the requested count.
 */
package com.zenrolio.foundation.general.diagnostics;

import java.util.Arrays;

/**
 * Builds throwables used to report a problem that did not throw, so the report carries a stack
 * trace pointing at the code that caused it.
 */
public final class ThrowableUtils {

    private ThrowableUtils() {
    }

    /**
     * A Throwable with this message whose stack trace leaves out the top skipFrames frames, counting
     * this method as the first. For example, called with 2 from a check method, the trace starts at
     * the caller of that check.
     */
    public static Throwable createThrowable(String message, int skipFrames) {
        Throwable throwable = new Throwable(message);
        StackTraceElement[] trace = throwable.getStackTrace();
        // Clamped into 0..trace length, so a negative count keeps the whole trace and a too-large
        // one empties it; with 5 frames and skipFrames 2, frames 2 to 4 remain.
        int skip = Math.max(0, Math.min(skipFrames, trace.length));
        throwable.setStackTrace(Arrays.copyOfRange(trace, skip, trace.length));
        return throwable;
    }
}
