/*
 * On each tick, moves a CountdownController's progress back and forth between 0 and totalSteps,
 * reverses step at either end, counts each reversal in repeatCount and reports the progress
 * through progressCallback.
 */
package zenvetec.mirror.view;

import android.os.CountDownTimer;

public final class BounceTimer extends CountDownTimer {

    public final CountdownController state;

    public BounceTimer(CountdownController state, long interval) {
        // With Long.MAX_VALUE as the total duration, ticks keep coming until the timer is
        // cancelled.
        super(Long.MAX_VALUE, interval);
        this.state = state;
    }

    @Override
    public void onFinish() {
        state.running = false;
        state.finishCallback.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int nextProgress = state.progress + state.step;
        state.progress = nextProgress;
        int total = state.totalSteps;

        // For example, with total 10 and step +1, progress 9 becomes 10 and step flips to -1. An
        // overshoot past total is clamped, but a value at or below 0 is left as it is.
        if (nextProgress >= total) {
            state.step = -1;
            state.repeatCount++;
            state.progress = total;
        } else if (nextProgress <= 0) {
            state.step = +1;
            state.repeatCount++;
        }

        state.progressCallback.invoke(state.progress);
    }
}
