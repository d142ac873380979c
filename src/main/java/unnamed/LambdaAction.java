/*
 * A Function0 that runs one stored action, chosen by kind, with the target and argument captured
 * at construction.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A deferred call, by kind; kind 8 launches the ActivityResultLauncher target with argument (the
 * permission request of the gallery's rationale dialog). Other kinds do nothing.
 */
public final class LambdaAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LambdaAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        // The cast happens only when the action runs, so a target of the wrong type throws
        // ClassCastException at that point.
        if (this.kind == 8) {
            ((ActivityResultLauncher) this.target).launch(this.argument);
        }
        // Every kind returns Unit, as Kotlin callers of a Function0 expect.
        return Unit.INSTANCE;
    }
}
