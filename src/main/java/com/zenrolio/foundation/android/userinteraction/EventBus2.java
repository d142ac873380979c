package com.zenrolio.foundation.android.userinteraction;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.s;
import kotlinx.coroutines.flow.t;
import kotlinx.coroutines.internal.z;

public final class EventBus2 {
    public static final EventBus2 instance = null;
    public static final p<Object> events;

    static {
        // Shared flow without replay that buffers one extra event
        z symbol = t.a;
        // With SUSPEND, an emit that finds the one-slot buffer full waits for a collector instead
        // of dropping the event.
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        events = new s<>(0, 1, bufferOverflow);
    }
}
