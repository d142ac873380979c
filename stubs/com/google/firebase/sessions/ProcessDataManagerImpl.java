// Stand-in for Firebase Sessions' ProcessDataManagerImpl (com.google.firebase:firebase-sessions, not served): here only the lazy id of the running process.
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
