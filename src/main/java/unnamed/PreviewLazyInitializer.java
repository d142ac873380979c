/*
 * Acts as the builder of several of Preview's lazy values, choosing the factory by kind each time
 * it is invoked; any kind other than 0 and 1 falls to the default branch and builds the
 * frozen-frame handler.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.custom.Preview;

/**
 * Builds one of Preview's lazily created parts: kind 0 the focus view, 1 the Fotoapparat, 2 the
 * handler of the frozen frame.
 */
public final class PreviewLazyInitializer implements Function0<Object> {
    public final Preview preview;
    public final int kind;

    public PreviewLazyInitializer(Preview preview, int kind) {
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return Preview.findFocusView(this.preview);
            case 1:
                return Preview.createFotoapparat(this.preview);
            default:
                return Preview.createViewFreezingHandler(this.preview);
        }
    }
}
