// Stand-in for com.google.firebase.sessions.FirebaseSessionsComponent (firebase-sessions, served as 1.0.2 and 2.0.7, but neither version holds this class): the corruption handler of the session-configs store.
package com.google.firebase.sessions;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

public interface FirebaseSessionsComponent {

    interface MainModule {

        final class Companion {
            private Companion() {
            }

            /**
             * A corrupt session-configs file is logged and replaced by the default configs, in
             * which no setting is known.
             */
            public static SessionConfigs c(CorruptionException ex) {
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                return new SessionConfigs(null, null, null, null, null);
            }

            /**
             * A corrupt session-data file is logged and replaced by the serializer's default
             * session data.
             */
            public static Object d(SessionDataSerializer serializer, CorruptionException ex) {
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
                return serializer.getDefaultValue();
            }
        }
    }

    /** Cached sessions settings; null means not known. */
    final class SessionConfigs {
        public final Boolean sessionsEnabled;
        public final Double sessionSamplingRate;
        public final Integer sessionTimeoutSeconds;
        public final Integer cacheDurationSeconds;
        public final Long cacheUpdatedTimeSeconds;

        public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds,
                              Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
            this.sessionsEnabled = sessionsEnabled;
            this.sessionSamplingRate = sessionSamplingRate;
            this.sessionTimeoutSeconds = sessionTimeoutSeconds;
            this.cacheDurationSeconds = cacheDurationSeconds;
            this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
        }
    }
}
