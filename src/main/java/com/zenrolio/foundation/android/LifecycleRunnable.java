/*
 * Defers one call on an ApplicationLifecycle's lifecycle so it can run later, for example on the
 * main thread. Type 0 passes the stored argument to lifecycle.a and any other type passes it to
 * lifecycle.c. ApplicationDelegateBase builds it with type 0.
 */
package com.zenrolio.foundation.android;

import androidx.lifecycle.s;

public final class LifecycleRunnable implements Runnable {

    public final int type;
    public final ApplicationLifecycle $ApplicationLifecycle;
    public final s $LifecycleEventObserver;

    public LifecycleRunnable(ApplicationLifecycle ApplicationLifecycle, s arg, int i) {
        type = i;
        $ApplicationLifecycle = ApplicationLifecycle;
        $LifecycleEventObserver = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ApplicationLifecycle ApplicationLifecycle = $ApplicationLifecycle;
                s LifecycleEventObserver = $LifecycleEventObserver;

                ApplicationLifecycle.lifecycle.a(LifecycleEventObserver);
                break;
            default:
                ApplicationLifecycle = $ApplicationLifecycle;
                LifecycleEventObserver = $LifecycleEventObserver;

                ApplicationLifecycle.lifecycle.c(LifecycleEventObserver);
                break;
        }
    }
}
