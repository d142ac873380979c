/*
 * A Function0 that does nothing and returns Unit, whatever its kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small callbacks without state, picked by kind. Kind 10 is the dismiss callback of the how-to
 * dialogs (AlertDialogController.setupListeners): closing them needs no further work.
 */
public final class ListCache implements Function0<Object> {
    public final int kind;

    public ListCache(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kotlin callers get Unit back, just as a lambda with no body would return.
        return Unit.INSTANCE;
    }
}
