// Stand-in for com.google.firebase.sessions.SessionDataSerializer (firebase-sessions, served as 1.0.2 and 2.0.7, but neither version holds this class): the serializer of the sessions DataStore, of which only the default value is used.
package com.google.firebase.sessions;

public final class SessionDataSerializer {
    private final Object defaultValue;

    public SessionDataSerializer(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The session data that a corrupt store is replaced with.
     */
    public Object getDefaultValue() {
        return defaultValue;
    }
}
