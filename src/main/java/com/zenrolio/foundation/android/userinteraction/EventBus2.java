/*
 * Holds one process-wide shared flow, created once when the class loads, that any code can emit
 * events into and collect from.
 */
package com.zenrolio.foundation.android.userinteraction;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.internal.Symbol;

public final class EventBus2 {
    public static final EventBus2 instance = null;
    public static final MutableSharedFlow<Object> events;

    static {
        // Shared flow without replay that buffers one extra event
        Symbol symbol = SharedFlowKt.NO_VALUE;
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        // Replay 0 means a new collector sees no earlier events; with SUSPEND, emit waits while
        // the single buffer slot is still held for a slow collector.
        events = new SharedFlowImpl<>(0, 1, bufferOverflow);
    }
}
