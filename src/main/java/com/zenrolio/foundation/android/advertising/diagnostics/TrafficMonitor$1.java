/*
 * Receives f_2 callbacks for a LifecycleOwner and forwards two of them, c and i, to
 * LifecycleLogger; b and j are left empty.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import lifecycle.LifecycleLogger;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

class TrafficMonitor$1 implements f_2 {
    @Override
    public final void a(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void b(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner owner) {
        // Hands the same owner to the logger's event entry point.
        LifecycleLogger.logEvent(owner);
    }

    @Override
    public final void f(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void i(LifecycleOwner owner) {
        LifecycleLogger.logState(owner);
    }

    @Override
    public final void j(LifecycleOwner owner) {
    }
}
