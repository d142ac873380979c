/*
 * Continuation for a suspending StarView call: on resumption it stores the result, marks label and
 * re-enters the same StarView method with itself.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class StarViewContinuation extends BaseContinuation {
    public int step;
    public ValueAnimator animator;
    public Object result;
    public int label;
    public final StarView starView;

    public StarViewContinuation(StarView starView, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.starView = starView;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks this continuation as resumed for the StarView method
        // that reads it.
        this.label |= Integer.MIN_VALUE;
        return this.starView.a(0, this);
    }
}
