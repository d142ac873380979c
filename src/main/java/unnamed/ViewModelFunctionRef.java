/*
 * Lets the adapter hold view-model callbacks as Kotlin Function1 values without a separate class
 * for each method: kind picks which GalleryViewModel method invoke calls. arity, owner, name,
 * signature and flags are only stored; invoke reads just receiver and kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A gallery view model method taking one argument, as the gallery adapter calls it: kind 0
 * onItemClicked(position), kind 1 onLongItemClicked(position), kind 2 onNativeAdShown(shown). The
 * arity, owner, name, signature and flags describe the referenced method.
 */
public final class ViewModelFunctionRef implements Function1 {
    public final int arity;
    public final GalleryViewModel receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public ViewModelFunctionRef(int arity, GalleryViewModel receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // The argument is cast and unboxed, so a null or non-Integer argument throws.
                this.receiver.onItemClicked((Integer) argument);
                return Unit.INSTANCE;
            case 1:
                // Returns the long-click method's own result rather than Unit.
                return this.receiver.onLongItemClicked((Integer) argument);
            // Every kind other than 0 and 1 lands here and treats the argument as a Boolean; a
            // null argument throws on unboxing.
            default:
                this.receiver.onNativeAdShown((Boolean) argument);
                return Unit.INSTANCE;
        }
    }
}
