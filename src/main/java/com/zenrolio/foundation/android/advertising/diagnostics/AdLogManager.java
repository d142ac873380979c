/*
 * Sends IAdDiagnostics status calls into a chain of ad loggers once started. start builds a
 * file-side logger (analytics plus an optional local file) and a throttled remote logger. It keys
 * them "local" and "remote" inside a FilteredAdLogger dispatcher, and applyConfig binds each key
 * to its filters. Panic state and retains requested before start are replayed at its end. Each
 * status method does nothing until started is true; after that it maps the ad type to a
 * LogMessageType and logs through the dispatcher.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.AdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.AnalyticsAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.CompositeAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.DebugAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.FilterMatcher;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.FilteredAdLogger;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.local.FlushTask;
import com.zenrolio.foundation.android.advertising.diagnostics.adloggers.local.LocalAdLogger;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * Responsible for initializing and managing all ad loggers and logging.
 *
 */
public class AdLogManager implements IAdDiagnostics {
	
	public static final Logs LOG = LoggerFactory.create("AdLogging");
	
	public volatile AdLogger activeLogger;
	public volatile FilteredAdLogger dispatcher;
	public volatile AdLogger remoteLogger;
	public volatile AdLogger fileLogger;
	public volatile LocalAdLogger localLogFile;
	public volatile AdLoggingConfig config;
	public volatile boolean started;
	/**
	 * Nesting count of panic requests. BackgroundActivityMonitor changes it under this object's
	 * lock, and while it is above 0 the PANIC config replaces the normal filters.
	 */
	public volatile int panicDepth;
	/**
	 * Number of retains requested before start; start calls retainLocalLog this many times.
	 */
	public volatile int pendingPanicStarts;

	public static volatile AdLogManager instance;     

	/**
	 * Double-checked lazy creation. The volatile field makes the published instance visible to
	 * other threads.
	 */
	public static AdLogManager getInstance() {
	    // double locking to ensure that only 1 instance will be created
		if (instance == null) {     
	        synchronized (AdLogManager.class) {   
		        if ( instance == null )  {
		            instance = new AdLogManager();     
		        }
	        }
	    }     
	    return instance;     
	}	
	
	/**
	 * Synchronized on this instance, which is the lock the background monitor takes around
	 * panicDepth, so start and panic changes don't interleave. A repeat call or a disabled config
	 * returns with no change.
	 */
	public final synchronized void start(AdLoggingConfig config) {
		if (started || !config.enabled)
			return;
		
		int remoteThrottleSeconds = config.remoteThrottleSeconds;
		// 0 means unset, so remote logging falls back to at most one message every 300 seconds.
		if (remoteThrottleSeconds == 0) {
			remoteThrottleSeconds = 5 * 60;
		}
		
		Context context = ApplicationDelegateBase.getInstance().getApplicationContext();
		
		// If the local file can't be created, only an error is logged and analytics alone carries
		// local messages.
		try {
		    if (config.localFileLoggerEnabled) {
                localLogFile = new LocalAdLogger(context);
		    }
		} catch (IOException e) {
			LOG.error("Failed to create file for storing ad logs", e);
		}
		
        AdLogger defaultFile = new AnalyticsAdLogger(ApplicationDelegateBase.getAnalytics());
		if (localLogFile != null) {
			fileLogger = new CompositeAdLogger(localLogFile, defaultFile);
		} else {
			fileLogger = defaultFile;
		}
		
		remoteLogger = new DebugAdLogger(ApplicationDelegateBase.getAnalytics());
		
        Map<String, AdLogger> loggers = new HashMap<String, AdLogger>();
		
		loggers.put("local", fileLogger);
		// Only the remote path is throttled; local messages are never dropped for timing.
		loggers.put("remote", new ThrottledAdLogger(remoteLogger, remoteThrottleSeconds));
		
		activeLogger = dispatcher = new FilteredAdLogger(loggers);
		
		this.config = config;
		// Filters are bound before started is set, because status calls begin logging as soon as
		// it is true.
		applyConfig(config);
		started = true;
		
		for (int i = 0; i < pendingPanicStarts; i++) {
			retainLocalLog();
		}
		
		// Panic mode entered before start overrides the config just applied.
		if (panicDepth > 0) {
			applyConfig(AdLoggingConfig.PANIC);
		}
	}
	
	/**
	 * Collects the log types named by "local" and "remote" filters; a filter with no type lets
	 * every type through. It then rebuilds the dispatcher's map from logger to FilterMatcher using
	 * config.filters by key, and a key with no filter list gets no entry. The dispatcher must
	 * already exist.
	 */
	public final void applyConfig(AdLoggingConfig config) {
		List<LogMessageType> knownLogTypes = new ArrayList<LogMessageType>();
		
		if (config.filters != null) {
			
			boolean allValuesPass = false;
			Set<String> knownTypes = new HashSet<String>();
			
			for (Map.Entry<String, List<AdLoggingConfig.Filter>> filters : config.filters.entrySet()) {
				if (!allValuesPass && filters != null && ("local".equals(filters.getKey()) || "remote".equals(filters.getKey()))) {
					for (AdLoggingConfig.Filter filter : filters.getValue()) {
						if (filter == null)
							continue;
						
						// additional permissiveness, if no type is specified, then allow anything
						if (StringHelper.isNullOrEmpty(filter.type)) {
							allValuesPass = true;
							break;
						}
						
						// if "empty" strict filter, then skip
						if (filter.strict && StringHelper.isNullOrEmpty(null) && StringHelper.isNullOrEmpty(filter.tag)) {
							continue;
						}
						
						// otherwise add type to known types and include in output
						knownTypes.add(filter.type);
					}
				}
			}
			
			// For example, filter types "Url" and "Status" keep just those two, while one filter
			// with an empty type keeps all 13.
			for (LogMessageType type : LogMessageType.values()) {
				if (allValuesPass || knownTypes.contains(type.label))
					knownLogTypes.add(type);
			}
		}
		
		// bind each named logger to the filters configured for its key
		FilteredAdLogger filtered = dispatcher;
		Map<AdLogger, FilterMatcher> activeFilters = new HashMap<AdLogger, FilterMatcher>();
		for (Map.Entry<String, AdLogger> entry : filtered.loggers.entrySet()) {
			String key = entry.getKey();
			AdLogger logger = entry.getValue();
			if (!TextUtils.isEmpty(key) && logger != null) {
				List<AdLoggingConfig.Filter> loggerFilters = config.filters.get(key);
				if (loggerFilters != null) {
					activeFilters.put(logger, new FilterMatcher(loggerFilters, filtered.filterContext));
				}
			}
		}
		filtered.activeFilters = Collections.unmodifiableMap(activeFilters);
	}
	
	/**
	 * Reference counted. The first retain sends message 1 to the file's handler and starts a timer
	 * that flushes every 60 seconds; later retains only raise the count. Without a local file it
	 * does nothing.
	 */
	public final void retainLocalLog() {
		if (localLogFile != null) {
			LocalAdLogger logFile = localLogFile;
			// Holding the log file's lock keeps the zero check and the increment together, so two
			// racing first retains start only one timer.
			synchronized (logFile) {
				if (logFile.retainCount == 0) {
					Handler handler = logFile.handler;
					handler.sendMessage(Message.obtain(handler, 1));
					// periodically save the ad logs while retained
					new Timer("save_ad_logs").schedule(new FlushTask(logFile), 60000L, 60000L);
				}
				logFile.retainCount++;
			}
		}
	}

	public final LogMessageType toLogType(AdType adType) {
		// Banner, interstitial and native map to their status types; any other ad type yields
		// null.
		switch (adType) {
		case BANNER:
			return LogMessageType.Status;
		case INTERSTITIAL:
			return LogMessageType.InterstitialStatus;
		case NATIVE:
			return LogMessageType.NativeStatus;
		default:
			return null;
		}
	}

	@Override
	public void beginPreparingAd(AdType adType) {
		if (started) {
			LogMessageType type = toLogType(adType);
			activeLogger.log(null, type, "Preparing ad", 0);
		}
	}

	@Override
	public void setAdSearchStatus(AdType adType, String level, String details) {
		if (started) {
			LogMessageType type = toLogType(adType);
			StringBuilder result = new StringBuilder();
	
			if (level != null) {
				result.append(level).append(": ");
			}
			
			result.append(details);
	
			activeLogger.log(null, type, "Searching ad: "+ result.toString(), 0);
		}
	}

	@Override
	public void setAdProviderStatus(AdType adType, String providerName,
			String adName, String details) {
		if (started) {
			// Folds the ad name into the provider name, so provider messages are logged in the
			// same "details - provider (ad)" form as failures.
			setAdProviderFailedStatus(adType, formatProviderName(providerName, adName), details);
		}
	}

	public static String formatProviderName(String providerName, String adName) {
		return providerName + ((adName == null) ? "" : " (" + adName + ")");
	}

	@Override
	public void setAdProviderFailedStatus(AdType adType, String providerName, String details) {
		if (started) {
			LogMessageType type = toLogType(adType);
			activeLogger.log(null, type, details + " - " + providerName, 0);
		}
	}

	@Override
	public void setCurrentlyDisplayingAd(AdType adType, String providerName,
			String adName) {
		if (started) {
			LogMessageType type = toLogType(adType);
			StringBuilder result = new StringBuilder();
			result.append("Displaying ad for ").append(formatProviderName(providerName, adName));
			activeLogger.log(null, type, result.toString(), 0);
		}
	}

    @Override
    public void setAdSequencerStatus(AdType adType, String details) {
        if (started) {
            LogMessageType type = toLogType(adType);
            activeLogger.log(null, type, "sequencer: " + details, 0);
        }
    }
}
