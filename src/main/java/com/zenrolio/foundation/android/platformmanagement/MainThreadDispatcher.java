/*
 * Dispatcher for the main thread's looper; building it on any other thread throws, checked after
 * the base constructor that Java requires to run first.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.Looper;

public class MainThreadDispatcher extends MessageQueueDispatcher {
	public MainThreadDispatcher() {
		super(Looper.myLooper(), Looper.myQueue());
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new UnsupportedOperationException("Must be constructed on main thread!");
		}
	}
}
