/*
 * Polls this app's network byte counters once a second on a timer thread and escalates while the
 * app is in the background. The first background tick stores a baseline. Later ticks log growth to
 * the file logger, enter panic logging through the shared AdLogManager, send a remote warning and
 * finally end the process. Returning to the foreground clears the baseline and leaves panic mode.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.net.TrafficStats;
import android.os.Process;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.general.diagnostics.TaggedLogger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Purpose: to detect excessive background activity
 */
public class BackgroundActivityMonitor {

	public static final Logs LOG = LoggerFactory.create("BackgroundActivityMonitor");

	public static BackgroundActivityMonitor instance;

	public final AdLogManager adLogger;
	public final int uid;
	public boolean baselineSet;
	public long baseRxBytes;
	public long baseTxBytes;
	/**
	 * Total background bytes at the last usage report, so each new report needs more than 25000
	 * further bytes.
	 */
	public long lastReportedBytes;
	public Timer timer;
	public TimerTask checkTask;
	/**
	 * True while this monitor holds one level of the manager's panicDepth. That level is released
	 * only on return to the foreground.
	 */
	public boolean panicActive;
	public boolean warningSent;

	public BackgroundActivityMonitor(AdLogManager adLogger) {
		this.adLogger = adLogger;
		this.uid = Process.myUid();

		if (timer != null) {
			TaggedLogger logger = LOG.logger;
			if (logger.enabled)
				logger.log("WARN", "Already running.");
		} else {
			baselineSet = false;
			// The first check runs before scheduling, so an app that starts in the background gets
			// its baseline at once.
			checkTraffic();

			timer = new Timer("BackgroundActivityMonitor");
			checkTask = new CheckTrafficTask(this);
			timer.scheduleAtFixedRate(checkTask, 1000L, 1000L);
		}
	}

	public final void checkTraffic() {
		// Nothing is measured in the foreground, and the next background tick starts a new
		// baseline.
		if (ApplicationDelegateBase.getInstance().foregroundTracker.isAppInForeground()) {
			if (baselineSet) {
				if (panicActive) {
					// leave panic logging mode
					synchronized (adLogger) {
						// Undoes this monitor's earlier increment. The saved config is restored
						// only when the depth reaches 0, so other panic holders stay in effect.
						adLogger.panicDepth--;
						if (adLogger.panicDepth == 0) {
							if (adLogger.started) {
								adLogger.applyConfig(adLogger.config);
							}
						} else if (adLogger.panicDepth < 0) {
							TaggedLogger logger = AdLogManager.LOG.logger;
							if (logger.enabled)
								logger.log("WARN", "Mismatched calls to start/stop panic logging! (too many calls to stop)");
						}
					}
				}
				panicActive = false;
				warningSent = false;
			}
			baselineSet = false;
			return;
		}

		long rxBytes = TrafficStats.getUidRxBytes(uid);
		long txBytes = TrafficStats.getUidTxBytes(uid);

		if (baselineSet) {
			LogMessageType type = LogMessageType.BackgroundDataUsage;
			long bytesReceivedSinceAppInactive = rxBytes - baseRxBytes;
			long bytesTransmittedSinceAppInactive = txBytes - baseTxBytes;
			long totalDataUsage = bytesReceivedSinceAppInactive + bytesTransmittedSinceAppInactive;

			long deltaDataUsage = totalDataUsage - lastReportedBytes;

			// For example, with a baseline of 0, a total of 30000 is logged and recorded; the next
			// report needs more than 55000.
			if (deltaDataUsage > 25000L) {
				String message = "";
				message += bytesReceivedSinceAppInactive + " bytes received and ";
				message += bytesTransmittedSinceAppInactive + " bytes transmitted in background";
				if (adLogger.fileLogger == null) {
					AdLogManager.LOG.warn("No local ad logger available to log message: (%s, %s, %s)", "BackgroundActivityMonitor", type, message);
				} else {
					adLogger.fileLogger.log("BackgroundActivityMonitor", type, message, 1);
				}
				lastReportedBytes = totalDataUsage;
			}

			// Order matters. Panic (over 10000) is checked first, the warning (over 50000) only
			// once panic is active, and shutdown (over 200000) only after both have fired, so at
			// least three ticks pass before exit.
			if (!panicActive && totalDataUsage > 10000L) {
				panicActive = true;
				// enter panic logging mode
				synchronized (adLogger) {
					adLogger.panicDepth++;
					if (adLogger.panicDepth == 1) {
						if (adLogger.started) {
							adLogger.applyConfig(AdLoggingConfig.PANIC);
						}
					} else if (adLogger.panicDepth > 10) {
						TaggedLogger logger = AdLogManager.LOG.logger;
						if (logger.enabled)
							logger.log("WARN", "Mismatched calls to start/stop panic logging? (too many calls to start)");
					}
				}
				LOG.warn("Starting panic log with %d bytes received and %d bytes transmitted in background.", bytesReceivedSinceAppInactive, bytesTransmittedSinceAppInactive);
				ApplicationDelegateBase.getAnalytics().logEvent(DiagnosticEvents.startPanicEvent);
			} else if (!warningSent && totalDataUsage > 50000L) {
				warningSent = true;
				String message = "";
				message += bytesReceivedSinceAppInactive + " bytes received and ";
				message += bytesTransmittedSinceAppInactive + " bytes transmitted in background!";
				if (adLogger.remoteLogger == null) {
					AdLogManager.LOG.warn("No remote ad logger available to log message: (%s, %s, %s)", "System", type, message);
				} else {
					adLogger.remoteLogger.log("System", type, message, 1);
				}
				ApplicationDelegateBase.getAnalytics().logEvent(DiagnosticEvents.panicWarningEvent);
			} else if (totalDataUsage > 200000L) {
				// Stops further checks, then exits the process one second after the message is
				// logged.
				checkTask.cancel();
				String message = "Shutting down... ";
				message += bytesReceivedSinceAppInactive + " bytes received and ";
				message += bytesTransmittedSinceAppInactive + " bytes transmitted in background!";
				if (adLogger.remoteLogger == null) {
					AdLogManager.LOG.warn("No remote ad logger available to log message: (%s, %s, %s)", "System", type, message);
				} else {
					adLogger.remoteLogger.log("System", type, message, 1);
				}
				timer.schedule(new ExitTask(this), 1000L);
			}
		} else {
			// The counters are cumulative since device boot, so the baseline turns them into bytes
			// used since entering the background.
			baseRxBytes = rxBytes;
			baseTxBytes = txBytes;
			lastReportedBytes = 0L;
			baselineSet = true;
		}
	}
}
