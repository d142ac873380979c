/*
 * A time-based ramp. Callers set the durations and timestamps in the public fields, then sample
 * getValueAt with the current time.
 */
package unnamed;

/**
 * The speed ramp of an auto-scroll (as in androidx.core's AutoScrollHelper, which keeps it
 * private): the value rises from 0 to 0.5 over rampUpDuration after startTime, and after a stop
 * at stopTime moves from 1 - stopValue towards 1 over rampDownDuration.
 */
public class ClampedScroll {
    public int rampUpDuration;
    public int rampDownDuration;
    public long startTime = Long.MIN_VALUE;
    /**
     * -1 while no stop has been requested.
     */
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    /**
     * Scroll speed in pixels per millisecond at full value.
     */
    public float targetVelocity;

    public float getValueAt(long currentTime) {
        if (currentTime < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || currentTime < this.stopTime) {
            long elapsedSinceStart = currentTime - this.startTime;
            // Before a stop: e.g. rampUpDuration 500 with 250 ms elapsed gives 0.5 × 0.5 = 0.25,
            // and the value is capped at 0.5.
            return 0.5f * clamp(elapsedSinceStart / (float) this.rampUpDuration);
        }
        long elapsedSinceEnd = currentTime - this.stopTime;
        // After a stop: with stopValue 0.4 the value starts at 0.6 and reaches 1.0 once
        // rampDownDuration has passed.
        return (1.0f - this.stopValue) + this.stopValue * clamp(elapsedSinceEnd / (float) this.rampDownDuration);
    }

    private static float clamp(float value) {
        return value > 1.0f ? 1.0f : (value < 0.0f ? 0.0f : value);
    }
}
