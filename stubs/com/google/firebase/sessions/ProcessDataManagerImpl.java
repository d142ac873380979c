// Stand-in for Firebase Sessions' ProcessDataManagerImpl (com.google.firebase:firebase-sessions, served as 1.0.2 and 2.0.7, but neither version holds this class): here only the lazy id of the running process.
package com.google.firebase.sessions;

public final class ProcessDataManagerImpl {
    private ProcessDataManagerImpl() {
    }

    /**
     * The id of this process run: a fresh UUID from generator, as a string.
     */
    public static String c(UuidGenerator generator) {
        return generator.next().toString();
    }
}
