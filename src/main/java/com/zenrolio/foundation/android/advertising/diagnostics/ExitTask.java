/*
 * Timer task that ends the process with exit status 5; it doesn't keep the monitor argument.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

public class ExitTask extends TimerTask {

	public ExitTask(BackgroundActivityMonitor backgroundActivityMonitor) {
	}

	@Override
	public void run() {
		System.exit(5);
	}

}
