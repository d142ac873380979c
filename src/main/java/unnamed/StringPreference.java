/*
 * A BaseRequest whose value is read as a string from the shared storage.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text setting: the stored string under key, or defaultValue while none is stored.
 */
public final class StringPreference extends BaseRequest<String> {
    private final String key;
    private final String defaultValue;

    public StringPreference(String key, Function1<? super String, Unit> onChange, String defaultValue) {
        super(key, onChange);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String load() {
        // Reads again on every call, so changes made elsewhere are seen; defaultValue is returned
        // while the key is absent.
        return BaseRequest.storage().getString(key, defaultValue);
    }
}
