/*
 * Wraps a bound method reference where a two-argument function is expected; the descriptive fields
 * take no part in the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zenvetec.mirror.view.activity.GalleryActivity;

/**
 * A method of receiver used as a flow action, called with each value and the collecting
 * continuation. Kind 4 is GalleryActivity.handleCommand; it does not suspend. The arity, owner,
 * name, signature and flags describe the referenced method.
 */
public final class FunctionReferenceAdapter implements Function2 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Only kind 4 calls anything. Any other kind ignores the value.
        if (this.kind == 4) {
            ((GalleryActivity) this.receiver).handleCommand(value);
        }
        // The continuation is never touched; Unit is the finished result for every kind.
        return Unit.INSTANCE;
    }
}
