/*
 * Caches one signature check in a Lazy: the first isEnabled call runs it, and later calls reuse
 * the Boolean result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Gate for the startup measurement: it runs only in a correctly signed app. The check is the
 * signature comparison of ServiceProvider kind 6 (the one DebugMenu registers), made once and
 * kept.
 */
public final class PlatformSupport {
    public static final Lazy signatureValid = LazyKt.lazy(new ServiceProvider(6));

    public static boolean isEnabled() {
        return (Boolean) signatureValid.getValue();
    }
}
