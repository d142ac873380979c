/*
 * Exposes one preference-backed boolean as a Kotlin delegated property. issueFlag reads and writes
 * SharedPreferences on every access, so no value is cached in the object. PROPERTIES holds the
 * reflective reference that Kotlin passes to the delegate.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Whether the user has reported an issue (a problem with the app rather than a wish) on the
 * feedback screen. Kept in the app's preferences, so every instance reads and writes the same
 * flag and it survives restarts.
 */
public final class FeedbackIssueState {
    /**
     * The reflection handle for issueFlag, in the form Kotlin passes to getValue and setValue;
     * BooleanPreference ignores it.
     */
    public static final KProperty[] PROPERTIES = {
        new MutablePropertyReference1Impl(FeedbackIssueState.class, "issueFlag", "getIssueFlag()Z", 0)
    };

    public final ReadWriteProperty<Object, Boolean> issueFlag = new BooleanPreference("feedback_issue_reported");

    /**
     * A boolean in the "feedback_state" preferences under key; false until first set.
     */
    public static final class BooleanPreference implements ReadWriteProperty<Object, Boolean> {
        public final String key;

        public BooleanPreference(String key) {
            this.key = key;
        }

        private static SharedPreferences preferences() {
            return BaseApplication.getInstance().getSharedPreferences("feedback_state", Context.MODE_PRIVATE);
        }

        @Override
        public Boolean getValue(Object thisRef, KProperty<?> property) {
            return preferences().getBoolean(this.key, false);
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
            // apply updates memory at once and writes to disk in the background, so a read right
            // after this sees the new value.
            preferences().edit().putBoolean(this.key, value).apply();
        }
    }
}
