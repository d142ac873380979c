// Stand-in for Firebase Sessions' UuidGenerator (com.google.firebase:firebase-sessions, not served): makes the ids of sessions and processes.
package com.google.firebase.sessions;

import java.util.UUID;

public interface UuidGenerator {
    UUID next();
}
