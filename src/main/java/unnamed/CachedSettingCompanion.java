/*
 * Gives instance-style access to BaseRequest.storage(), so callers through the companion get the
 * same store.
 */
package unnamed;

/**
 * Companion of the settings delegates (BaseRequest.CachedSettingCompanion): hands out the store
 * the settings live in.
 */
public final class CachedSettingCompanion {

    public PreferencesStore getInstance() {
        return BaseRequest.storage();
    }
}
