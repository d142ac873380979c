// Stand-in for Firebase Sessions' EventGDTLogger (com.google.firebase:firebase-sessions, served as 1.0.2 and 2.0.7, but neither holds the static a(logger, event) the app calls: there the encoding is the private encode; and sessions run only inside an initialized FirebaseApp, which the tree holds no keys for): session events for the data transport, which does not run here.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public final class EventGDTLogger {

    /**
     * The transport payload of a session event: its text as UTF-8 bytes.
     */
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        // The bytes of Object.toString here; Firebase Sessions encodes the event as JSON.
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
