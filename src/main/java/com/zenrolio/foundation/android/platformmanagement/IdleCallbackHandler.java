/*
 * Idle handler that runs its callback once, at the next idle point, only if the dispatcher's
 * generation still equals the value captured at construction; returning false removes it after
 * that pass.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.MessageQueue;

import system.Action2;

public class IdleCallbackHandler implements MessageQueue.IdleHandler {
    public final MessageQueueDispatcher scheduler;
    public final Action2 callback;
    public int lastCount;

    public IdleCallbackHandler(MessageQueueDispatcher scheduler, Action2 callback) {
        this.scheduler = scheduler;
        this.callback = callback;
        lastCount = this.scheduler.generation;
    }

    @Override
    public boolean queueIdle() {
        if (scheduler.generation == lastCount) {
            callback.Invoke();
        }

        return false;
    }
}
