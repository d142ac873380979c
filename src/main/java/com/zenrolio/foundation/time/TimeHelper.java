/*
 * Stateless wrapper over System.currentTimeMillis; its values follow the device clock and may jump
 * when that clock is set.
 */
package com.zenrolio.foundation.time;

/**
 * The clock the ad code measures load times, expiry and heartbeats with.
 */
public final class TimeHelper {

    private TimeHelper() {
    }

    /**
     * Wall-clock time in milliseconds.
     */
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
