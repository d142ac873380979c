/*
 * When invoked, makes sure ProcessMonitor.instance exists and then shows the constructor's step
 * through EmpowerRatingScreen.showStep.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import androidx.lifecycle.D_2
import process.ProcessMonitor

class RatingScreenCallback(
    private val screen: EmpowerRatingScreen,
    private val step: Int
) : Function1<D_2, Unit> {
    override fun invoke(it: D_2) {
        // Lazily create the shared monitor and acquire it once
        if (ProcessMonitor.instance == null) {
            ProcessMonitor.instance = ProcessMonitor()
            android.os.Process.myUid()
        }
        synchronized(ProcessMonitor.instance) {}
        // The D_2 argument is ignored; only screen and step decide what is shown.
        val fm = screen.screenManager()
        EmpowerRatingScreen.showStep(fm, step)
    }
}
