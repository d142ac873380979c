/*
 * In phase 0, hands a phase-1 copy of itself to a one-thread background executor; any other phase
 * writes the app's profile on the current thread.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int phase;
    public final Context context;

    /**
     * Starts at phase 0.
     */
    public StartupTask(Context context) {
        this(context, 0);
    }

    public StartupTask(Context context, int phase) {
        this.phase = phase;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.phase) {
            case 0:
                // Core size 0, at most one thread and a keep-alive of 0: the worker thread ends
                // once the queue is empty, so the pool needs no shutdown.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new StartupTask(this.context, 1));
                return;
            default:
                Context context = this.context;
                // Writes the app's baseline profile for ART, running its steps on this thread and
                // reporting no diagnostics.
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
