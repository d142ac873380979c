// Stand-in for Firebase Sessions' EventGDTLogger (com.google.firebase:firebase-sessions, not served): session events for the data transport, which does not run here.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public final class EventGDTLogger {

    /**
     * The transport payload of a session event: its text as UTF-8 bytes.
     */
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
