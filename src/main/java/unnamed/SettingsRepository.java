package unnamed;

/**
 * The app's launch bookkeeping in the preferences store: the launch count and the flag set when an
 * exception is thrown, under the key names that keys supplies.
 */
public final class SettingsRepository {
    public final PreferencesStore store;
    public final LaunchCountKeyProvider keys;
    /**
     * Names the flag key stored as true when an uncaught exception is recorded.
     */
    public final EventKeyProvider crashFlag;

    public <K extends LaunchCountKeyProvider & EventKeyProvider> SettingsRepository(PreferencesStore store, K keys) {
        this.store = store;
        this.keys = keys;
        this.crashFlag = keys;
    }

    /**
     * The number of launches counted so far; 0 before the first count is stored.
     */
    public int getLaunchCount() {
        return store.getInt(0, keys.getLaunchCountKey());
    }
}
