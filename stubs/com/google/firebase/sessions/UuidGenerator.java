// Stand-in for Firebase Sessions' UuidGenerator (com.google.firebase:firebase-sessions, served as 1.0.2 and 2.0.7, but neither version holds this class): makes the ids of sessions and processes.
package com.google.firebase.sessions;

import java.util.UUID;

public interface UuidGenerator {
    UUID next();
}
