/*
 * Holds a requested motion state (start and end state ids, progress and velocity) and applies it
 * to a layout in one step; -1 and NaN mean "not set". apply first chooses the transition from
 * whichever state ids are set. It then either sets progress alone, or, given a velocity, sets
 * progress and animates toward 0 or 1. If the layout is not attached yet, progress and velocity
 * are copied into the layout's own pending object instead. After the velocity branch, all four
 * values go back to unset.
 */
package unnamed;

public final class PendingTransition {

    public final MotionContainer layout;

    public float progress;

    public float velocity;

    public int startState;

    public int endState;

    public PendingTransition(MotionContainer layout) {
        this.layout = layout;
        this.progress = Float.NaN;
        this.velocity = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }

    public final void apply() {
        int startState = this.startState;
        MotionContainer layout = this.layout;
        // Only an end set: transition to it. Only a start set: make it the start state. Both set:
        // use that transition. Each case leaves the layout in SETUP.
        if (startState != -1 || this.endState != -1) {
            int endState = this.endState;
            if (startState == -1) {
                layout.transitionToState(endState);
            } else if (endState == -1) {
                layout.setStartState(startState);
            } else {
                layout.setTransition(startState, endState);
            }
            layout.setState(TransitionState.SETUP);
        }
        // Without a velocity only progress is applied, and nothing at all when progress is unset
        // too.
        boolean isNaN = Float.isNaN(this.velocity);
        float progress = this.progress;
        if (isNaN) {
            if (Float.isNaN(progress)) {
                return;
            }
            layout.setProgress(this.progress);
            return;
        }
        float velocity = this.velocity;
        if (!layout.isAttachedToWindow()) {
            // Not attached yet: keep the values until the layout can apply them.
            PendingTransition pendingTransition = layout.pendingTransition;
            if (pendingTransition == null) {
                pendingTransition = new PendingTransition(layout);
                layout.pendingTransition = pendingTransition;
            }
            pendingTransition.progress = progress;
            pendingTransition.velocity = velocity;
        } else {
            layout.setProgress(progress);
            layout.setState(TransitionState.MOVING);
            layout.lastVelocity = velocity;
            float target = 0.0f;
            // A positive velocity animates to 1 and a negative one to 0, so -0.3 goes to 0. With
            // zero velocity, progress strictly between 0 and 1 snaps to the nearer end: 0.7 goes
            // to 1 and 0.5 to 0. At exactly 0 or 1 nothing animates.
            if (velocity != 0.0f) {
                if (velocity > 0.0f) {
                    target = 1.0f;
                }
                layout.animateTo(target);
            } else if (progress != 0.0f && progress != 1.0f) {
                if (progress > 0.5f) {
                    target = 1.0f;
                }
                layout.animateTo(target);
            }
        }
        // Once reset, a later apply does nothing until new values are set.
        this.progress = Float.NaN;
        this.velocity = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }
}
