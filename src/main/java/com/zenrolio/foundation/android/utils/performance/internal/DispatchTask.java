/*
 * Packs one of two deferred calls into a single Runnable, chosen by which constructor built it.
 * Kind 0 comes from the FirstActivityCallback path and, when run, adds a PostDrawListener to the
 * view's tree observer. Kind 1 forwards its four objects to DefaultScheduler.a. The four Object
 * fields hold the constructor arguments in order and are cast back by kind in run.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.view.View;
import android.view.Window;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.Objects;

public final class DispatchTask implements Runnable {

  @Override
  public final void run() {
    // Only the constructors set kind, to 0 or 1, so the default branch handles exactly the
    // scheduler case.
    switch (this.kind) {
      case 0:
        FirstActivityCallback firstActivityCallback = (FirstActivityCallback) this.first;
        View view = (View) this.second;
        Runnable runnable = (Runnable) this.third;
        Window window = (Window) this.fourth;
        Objects.requireNonNull(firstActivityCallback);
        // The draw listener stays registered after it fires; PostDrawListener's posted flag is
        // what keeps it from acting more than once.
        view.getViewTreeObserver().addOnDrawListener(new PostDrawListener(firstActivityCallback, runnable, window));
        return;
      default:
        DefaultScheduler.a((DefaultScheduler) this.first, (TransportContext) this.second, (TransportScheduleCallback) this.third,
                           (EventInternal) this.fourth);
        return;
    }
  }

  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public DispatchTask(FirstActivityCallback firstActivityCallback, View view, Runnable runnable, Window window) {
    this.kind = 0;
    this.first = firstActivityCallback;
    this.second = view;
    this.third = runnable;
    this.fourth = window;
  }

  public DispatchTask(DefaultScheduler defaultScheduler, TransportContext transportContext, TransportScheduleCallback transportScheduleCallback,
                      EventInternal eventInternal) {
    this.kind = 1;
    this.first = defaultScheduler;
    this.second = transportContext;
    this.third = transportScheduleCallback;
    this.fourth = eventInternal;
  }
}
