/*
 * Runs queued tasks as Android AsyncTask jobs. createTask wraps a task entry, its completion
 * callback and its name in an AsyncTaskJob. It starts the job at once on the shared thread pool
 * executor and returns it as the RunningTask handle. The job runs the task's action on a worker
 * thread and records any failure instead of throwing. It then hands itself to the callback on the
 * main thread, so the caller can read getError.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.AsyncTask;

import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.taskmanagement.IdleAsyncTaskQueue;
import com.zenrolio.foundation.taskmanagement.IdleServiceFactory;
import com.zenrolio.foundation.taskmanagement.RunningTask;
import com.zenrolio.foundation.taskmanagement.TaskEntry;
import com.zenrolio.foundation.taskmanagement.TaskFactory;

import system.Consumer;

public class AndroidTaskFactory implements TaskFactory {
    public static final Logs log = LoggerFactory.create("AndroidTaskFactory");
    public final IdleServiceFactory idleServiceFactory;

    public AndroidTaskFactory(IdleServiceFactory idleServiceFactory) {
        this.idleServiceFactory = idleServiceFactory;
    }

    @Override
    public RunningTask createTask(TaskEntry taskEntry, Consumer<RunningTask> onFinish, String taskName) {
        final AsyncTaskJob job = new AsyncTaskJob(taskEntry, onFinish, taskName);

        // THREAD_POOL_EXECUTOR lets this job run in parallel with other AsyncTasks instead of
        // waiting on the serial default executor.
        job.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return job;
    }

    public static class AsyncTaskJob extends AsyncTask<Void, Void, Void> implements RunningTask {
        @Override
        public String getName() {
            return name;
        }

        public TaskEntry task;
        public String name;
        public Consumer<RunningTask> callback;
        public Exception error;

        public AsyncTaskJob(TaskEntry taskEntry, Consumer<RunningTask> onFinish, String taskName) {
            task = taskEntry;
            callback = onFinish;
            name = taskName;
        }

        @Override
        public Void doInBackground(Void... params) {
            // The entry must be a QueuedTask whose action is itself a QueuedTask; otherwise the
            // ClassCastException is caught below and stored like any other failure.
            try {
                ((IdleAsyncTaskQueue.QueuedTask) ((IdleAsyncTaskQueue.QueuedTask) task).action).execute();
            } catch (Exception e) {
                error = e;
                log.error("Error executing task", e);
            } catch (Throwable th) {
                // Errors and other non-Exception throwables are wrapped so that getError can still
                // report them.
                error = new Exception(th);
                log.error("Error executing task", error);
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs after doInBackground whether it succeeded or failed; with a null callback, no
            // one is notified.
            if (callback != null) {
                callback.accept(this);
            }
        }

        @Override
        public Exception getError() {
            return error;
        }
    }
}
