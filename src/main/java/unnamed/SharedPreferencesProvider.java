/*
 * Function0 that, on each invoke, returns the SharedPreferences of the stored name from the stored
 * context, opened in private mode (mode 0).
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider extends Lambda implements Function0 {
    public final Context context;
    public final String prefsName;

    public SharedPreferencesProvider(Context context, String prefsName) {
        super(0);
        this.context = context;
        this.prefsName = prefsName;
    }

    @Override
    public final Object invoke() {
        // Android caches these per name, so repeated invokes return the same instance.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.prefsName, 0);
        return sharedPreferences;
    }
}
