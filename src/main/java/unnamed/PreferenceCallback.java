/*
 * Serves as the Kotlin Function1 change callback of two settings, told apart by kind; invoke
 * ignores both the kind and the new value and only returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Change listener of the debug menu's own settings: kind 1 for the private text, kind 2 for the
 * menu's enabled flag. The new value is already stored and cached when this runs, and readers
 * read it through the delegate, so neither kind has more to do.
 */
public final class PreferenceCallback implements Function1<Object, Unit> {
    public final int kind;

    public PreferenceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object newValue) {
        return Unit.INSTANCE;
    }
}
