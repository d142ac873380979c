/*
 * Holds a progress value, step and total step count and drives a CountDownTimer whose tick
 * interval comes from the rate and a speed factor. The timer is built lazily, so nothing is
 * created until start or pause first touches it. start launches the timer and records the start
 * time. pause stops it, logs the elapsed time as a duration bucket together with the repeat count,
 * and then clears that count.
 */
package zenvetec.mirror.view

import android.os.CountDownTimer
import com.zenrolio.foundation.analytics.DurationBuckets
import com.zenrolio.foundation.android.analytics.logEvent

internal class CountdownController(
    initialProgress: Int, totalSteps: Int,
    rate: Float, onProgressChanged: (Int) -> Unit,
    onFinish: () -> Unit, timerSpeedFactor: Float = 1.8f
) {
    val rate: Float
    val progressCallback: (Int) -> Unit
    val finishCallback: () -> Unit
    private val timerSpeedFactor: Float
    private val timer: CountDownTimer by lazy {
        // Interval is 1000 ms divided by rate times factor, truncated; for example, rate 1.0 with
        // the default factor 1.8 gives 1000 / 1.8 = 555 ms.
        val timerIntervalMs = (1000 / (rate * timerSpeedFactor)).toLong()
        BounceTimer(this, timerIntervalMs)
    }

    /**
     * Reported in the pause event, then reset to 0 there.
     */
    var repeatCount = 0
    var progress: Int
    var step: Int
    val totalSteps: Int
    var running = false
    private var startTime: Long = 0

    /**
     * @param initialProgress initial timer value
     * @param totalSteps total steps of progress
     * @param timerSpeedFactor controls timer speed
     */
    init {
        this.rate = rate
        progress = initialProgress
        this.totalSteps = totalSteps
        step = 1
        this.progressCallback = onProgressChanged
        this.finishCallback = onFinish
        this.timerSpeedFactor = timerSpeedFactor
    }

    fun start() {
        timer.start()
        running = true
        startTime = System.currentTimeMillis()
    }

    fun pause() {
        // Without this guard, pausing before start, or pausing twice, would log a pause event.
        if (running) {
            timer.cancel()
            running = false
            // Measured from the startTime set in start, in milliseconds.
            var duration = System.currentTimeMillis() - startTime
            val playbackDuration = DurationBuckets.getBucketLabel(duration)
            logEvent("3DPauseClick") {
                add(stringParam("Duration", playbackDuration))
                add(intParam("RepeatCount", repeatCount))
            }
            repeatCount = 0
        }
    }
}
