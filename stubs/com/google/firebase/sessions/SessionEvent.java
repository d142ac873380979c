// Stand-in for Firebase Sessions' SessionEvent (com.google.firebase:firebase-sessions, served as 1.0.2 and 2.0.7; it stays while EventGDTLogger, its only user here, is a stand-in: see there).
package com.google.firebase.sessions;

public final class SessionEvent {
}
