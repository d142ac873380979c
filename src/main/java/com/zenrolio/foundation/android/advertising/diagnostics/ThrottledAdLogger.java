/*
 * Forwards messages to a delegate at most once per interval and drops the rest with a warning.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.AdLogger;
import com.zenrolio.foundation.datetime.ElapsedTime;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;

public class ThrottledAdLogger implements AdLogger {
	
	public static Logs LOG = LoggerFactory.create("ThrottledAdLogger");
	public final AdLogger delegate;
	public final int intervalSeconds;
	public long lastLogTime;

	public ThrottledAdLogger(AdLogger delegate, int intervalSeconds) {
		this.delegate = delegate;
		this.intervalSeconds = intervalSeconds;
	}

	@Override
	public void log(String tag, LogMessageType type, String message, int logLevel) {
		long time = ElapsedTime.elapsedMillis();
		// For example, with an interval of 300, a message at 1000 s elapsed passes, one at 1200 s
		// is dropped and one at 1300 s passes; dropped messages don't move lastLogTime.
		if (time - lastLogTime < intervalSeconds * 1000) {
			LOG.warn("Discarding ad log message: %s: %s: %s", type, tag, message);
			return;
		}
		
		delegate.log(tag, type, message, logLevel);
		// Set only after the delegate returns, so a throwing delegate leaves the window unchanged.
		lastLogTime = time;
	}
}
