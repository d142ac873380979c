/*
 * Timer task that runs BackgroundActivityMonitor.checkTraffic on the timer's thread at each
 * scheduled tick.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

public class CheckTrafficTask extends TimerTask {

	public final BackgroundActivityMonitor monitor;

	public CheckTrafficTask(BackgroundActivityMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		monitor.checkTraffic();
	}
}
