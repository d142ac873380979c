/*
 * Adapts stored state to java.util.function.Function, choosing the behaviour by kind.
 */
package unnamed;

import com.google.common.collect.ImmutableMultimap;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final int kind;
    public final Object arg;

    public FunctionAdapter(Object obj, int kind) {
        this.kind = kind;
        this.arg = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object target = this.arg;
        // Kinds 0 and 1 behave the same way: they invoke the stored Function1 and cast its result
        // to AtomicInteger, which throws ClassCastException for any other result. Other kinds pass
        // the stored value and the input to ImmutableMultimap.b.
        switch (kind) {
            case 0: {
                Function1 function = (Function1) target;
                function.getClass();
                return (AtomicInteger) function.invoke(obj);
            }
            case 1: {
                Function1 function = (Function1) target;
                function.getClass();
                return (AtomicInteger) function.invoke(obj);
            }
            default:
                return ImmutableMultimap.b(target, obj);
        }
    }
}
