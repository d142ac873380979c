/*
 * Reads the pool size once, at class load, from the kotlinx.serialization.json.pool.size system
 * property.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // a missing property fails here and falls back to the default size
            property.getClass();
            result = StringsKt.toIntOrNull(property);
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        // Any throwable or non-numeric text gives null and the default 2097152; for example "4096"
        // gives 4096 and "abc" gives 2097152.
        Integer poolSize = (Integer) (result instanceof FailureResult ? null : result);
        POOL_SIZE = poolSize != null ? poolSize.intValue() : 2097152;
    }

}
