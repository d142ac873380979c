/*
 * Schedules callbacks on a given looper's thread by posting them to a Handler, which also cancels
 * pending ones and delays others by milliseconds.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.zenrolio.foundation.general.tasks.basics.Scheduler;

import system.Action2;

public class MessageQueueDispatcher implements Scheduler {
    public final MessageQueue messageQueue;
    public final Handler handler;
    /**
     * Starts at 1; IdleCallbackHandler snapshots it and runs its callback only if it is unchanged
     * at the next idle point.
     */
    public int generation;

    public MessageQueueDispatcher(Looper looper, MessageQueue queue) {
        messageQueue = queue;
        handler = new Handler(looper);
        generation = 1;
    }

    @Override
    public void schedule(Action2 action2Callback) {
        // The callback runs on the looper's thread, after messages already queued.
        handler.post(action2Callback);
    }

    @Override
    public void cancelAction(Action2 action2Callback) {
        // Removes only pending posts of this exact callback; one already running is not stopped.
        handler.removeCallbacks(action2Callback);
    }

    @Override
    public void invokeDelayed(Action2 param, int delayMs) {
        handler.postDelayed(param, delayMs);
    }
}
