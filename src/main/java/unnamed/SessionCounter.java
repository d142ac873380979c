package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Numbers the consent sessions of this install: each ConsentManager makes one, which adds one to
 * the count kept in store under key. value is the number of this session (1 for the first); the
 * consent events log it as "type".
 */
public final class SessionCounter {
    public final PreferencesStore store;
    public final String key;
    public final int value;

    public SessionCounter(PreferencesStore store, String key) {
        this.store = store;
        this.key = key;
        this.value = store.getInt(0, key) + 1;
        store.putInt(this.value, key);
    }

    /**
     * Bit 1 of mask takes the default store (the app's default preferences), bit 2 the default key.
     */
    public SessionCounter(PreferencesStore store, String key, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DefaultPreferencesStore() : store,
                (mask & 2) != 0 ? "consent_session_count" : key);
    }

    public int getValue() {
        return this.value;
    }
}
