/*
 * Base holder where each instance creates its own AppStoreProvider, a GooglePlayAppStore.Provider.
 */
package zenvetec.mirror.utils;

import com.zenrolio.foundation.android.market.AppStoreProvider;
import com.zenrolio.foundation.android.market.GooglePlayAppStore;

public abstract class AppStoreHolder {
    public final AppStoreProvider store = new GooglePlayAppStore.Provider();
}
