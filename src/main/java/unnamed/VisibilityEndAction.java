/*
 * A Function1 over a view, created with the visibility the fade is heading to.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run on each view before its fade starts (MirrorStateManager.animateViews). A view about to be
 * shown is made visible so its fade-in can be seen; a view about to be hidden is left as it is
 * until its fade-out ends.
 */
public final class VisibilityEndAction implements Function1<View, Unit> {
    public final boolean visible;

    public VisibilityEndAction(boolean visible) {
        this.visible = visible;
    }

    @Override
    public Unit invoke(View view) {
        // Hiding waits for the fade's end, because setting GONE or INVISIBLE here would cut the
        // fade-out off before it plays.
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
