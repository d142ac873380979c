/*
 * Reads a typed Parcelable extra from an Intent with the same result on every API level.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

/**
 * Typed reads of intent extras.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * The Parcelable extra under key when it is of type, else null (also when it is missing).
     */
    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelable(Intent intent, String key, Class<T> type) {
        // From API 33 the typed overload checks the type. Earlier levels use the untyped read and
        // check it with isInstance, which also gives null for a missing extra.
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra(key, type);
        }
        Parcelable value = intent.getParcelableExtra(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
