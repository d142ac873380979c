package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks without arguments or state, picked by kind. Kind 19 is the end of the 3D playback
 * (FreezeController): the last frame stays on screen, so there is nothing more to do.
 */
public final class IndexedCallback implements Function0<Unit> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
