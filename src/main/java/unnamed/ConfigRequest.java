/*
 * Reads a boolean setting, named by key, from the cached preferences store. Its default is true
 * only when the app id has the same contents as DebugMenu.saltA.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class ConfigRequest extends BaseRequest {

    public final String key;

    public ConfigRequest(String key, Function1 listener) {
        super(key, listener);
        this.key = key;
    }

    @Override
    public final Object load() {
        boolean controlGroup = Arrays.equals(DebugMenu.saltA, AppContext.getId());
        PreferencesStore cachedSetting = BaseRequest.CachedSettingCompanion.getInstance();
        return cachedSetting.getBoolean(key, controlGroup);
    }
}
