// Stand-in for Firebase Sessions' SessionEvent (com.google.firebase:firebase-sessions, not served).
package com.google.firebase.sessions;

public final class SessionEvent {
}
