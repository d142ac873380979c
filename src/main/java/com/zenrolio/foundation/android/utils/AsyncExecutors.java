/*
 * Holds one shared, reassignable executor that starts out as AsyncTask's thread pool.
 */
package com.zenrolio.foundation.android.utils;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class AsyncExecutors {
  public static Executor defaultExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
}
