/*
 * Tracks whether the app process is visible and in the foreground by observing
 * ProcessLifecycleOwner, which reports process-wide events rather than per-activity ones.
 * Visibility is true between ON_START and ON_STOP, and foreground is true between ON_RESUME and
 * ON_PAUSE. The package-private constructor registers this observer itself, and addObserver lets
 * other code hook into the same process lifecycle.
 */
package com.zenrolio.foundation.android;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.Logger2;
import com.zenrolio.foundation.common.logging.LoggerFactory;

public class ApplicationLifecycle implements LifecycleObserver{

    private static Logger2 log = LoggerFactory.getLogger("ApplicationLifecycle");
	private boolean appVisible;
	private boolean appInForeground;

	/**
	 * Both flags start false and change only through the four event handlers below.
	 */
	ApplicationLifecycle(){
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}
	
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	private void appStarted(){
		appVisible = true;
		log.info("application is %s", isVisible() ? "visible" : "invisible");
	}
	
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	private void appResumed(){
		appInForeground = true;
		log.info("application is in %s", isInForeground() ? "foreground" : "background");
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	private void appPaused(){
		appInForeground = false;
		log.info("application is in %s", isInForeground() ? "foreground" : "background");
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	private void appStopped(){
		appVisible = false;
		log.info("application is %s", isVisible() ? "visible" : "invisible");
	}
	
	public boolean isVisible(){
		return appVisible;
	}
	
	public boolean isInForeground(){
		return appInForeground;
	}
	
	public synchronized void addObserver(LifecycleObserver observer){
		ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
	}
}
