/*
 * Declares the two application lifecycle calls an implementer provides; Android calls
 * attachBaseContext before onCreate.
 */
package unnamed;

import android.content.Context;

/**
 * An application that sets up its configuration while it is attached and created.
 */
public interface ConfigHost {
    void attachBaseContext(Context base);

    void onCreate();
}
