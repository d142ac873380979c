/*
 * Runs a no-argument action by kind and always returns Unit; kinds other than 19 do nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Callbacks without arguments, picked by kind. Kind 19 is the end of the 3D playback
 * (FreezeController, target: the MainActivity): the last frame stays on screen and the shutter
 * offers play again.
 */
public final class IndexedCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // A target that is not a MainActivity makes kind 19 throw ClassCastException.
        if (kind == 19) {
            ((MainActivity) target).resetShutter();
        }
        return Unit.INSTANCE;
    }
}
