/*
 * Builds idle services that start queued background tasks when the message queue goes idle. Each
 * service wraps one IdleServiceClient, which it expects to be an IdleAsyncTaskQueue.IdleClient.
 * From that client it reaches the owning queue's pending list and running-task slot. On each idle
 * pass it starts at most one task through the queue's task factory and reports whether more work
 * is pending.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Looper;
import android.os.MessageQueue;

import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.taskmanagement.IdleAsyncTaskQueue;
import com.zenrolio.foundation.taskmanagement.IdleService;
import com.zenrolio.foundation.taskmanagement.IdleServiceClient;
import com.zenrolio.foundation.taskmanagement.IdleServiceFactory;
import com.zenrolio.foundation.taskmanagement.RunningTask;

public class AndroidIdleServiceFactory implements IdleServiceFactory {
    public static final Logs log = LoggerFactory.create("AndroidIdleServiceFactory");

    public AndroidIdleServiceFactory() {
        Looper.myQueue();
    }

    @Override
    public IdleService createIdleService(IdleServiceClient taskQueue) {
        return new IdleTaskService(taskQueue);
    }

    public class IdleTaskService implements IdleService, MessageQueue.IdleHandler {
        public IdleServiceClient q;

        public IdleTaskService(IdleServiceClient q) {
            this.q = q;
        }

        @Override
        public boolean queueIdle() {
            // A client of any other type makes this cast throw a ClassCastException.
            IdleAsyncTaskQueue.IdleClient qq = (IdleAsyncTaskQueue.IdleClient) q;
            log.debug("Running idle service '%s'",
                    "IdleAsyncTaskQueue - remaining = " + qq.this$0.pendingTasks.size()
                            + ", isRunningTask = " + (qq.this$0.runningTask != null));

            IdleAsyncTaskQueue queue = qq.this$0;

            // Start the next pending task only when nothing is running
            if (queue.runningTask == null && !queue.pendingTasks.isEmpty()) {
                IdleAsyncTaskQueue.QueuedTask next = queue.pendingTasks.removeFirst();
                IdleAsyncTaskQueue.CompletionHandler handler = queue.new CompletionHandler();
                RunningTask cVar = handler.task = queue.taskFactory.createTask(next, handler, next.name);
                queue.runningTask = cVar;
            }

            // Returning true keeps this handler installed so it runs again at the next idle point,
            // and false removes it. For example, with two pending and none running, one is started
            // and true is returned; at a later idle pass with that task still running, nothing
            // starts and true is returned again.
            return !queue.pendingTasks.isEmpty();
        }
    }
}
