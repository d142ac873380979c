/*
 * Only the detach callback acts, and attaching does nothing. The action runs on each detach for as
 * long as the listener stays registered, and its return value is ignored.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs action when the view leaves the window, chosen by kind: 0 runs it on every detach.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final Function0 action;
    public final int kind;

    public AttachListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.action.invoke();
    }
}
