/*
 * Pairs a class with a value that SwitchCallable computes on first access; NONE mode takes no
 * lock, so that first access is unsynchronized.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyTypeHolder {
    public final Class type;
    public final Lazy lazyValue;

    public LazyTypeHolder(Class<?> cls) {
        this.type = cls;
        SwitchCallable initializer = new SwitchCallable(this, 17);
        this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
