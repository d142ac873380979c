/*
 * A kind-tagged undo action handed back to whoever registered something. Invoking it runs the
 * removal for its kind and returns Unit, and any kind other than 3 throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Releases what a screen registered, chosen by kind: 3 removes the pre-draw listener from the
 * decor view of the given views.
 */
public final class CleanupTask implements Function0<Object> {
    public final int kind;
    public final Object owner;
    public final Object registered;

    /**
     * owner and registered are cast only inside invoke, so a wrong type surfaces there as a
     * ClassCastException.
     */
    public CleanupTask(int kind, Object owner, Object registered) {
        this.kind = kind;
        this.owner = owner;
        this.registered = registered;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                ((ViewHeightAnimator) this.owner).decorView.getViewTreeObserver().removeOnPreDrawListener((PreDrawListener) this.registered);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown cleanup kind " + this.kind);
        }
    }
}
