// Stands in for Fotoapparat's io.fotoapparat.hardware.ExecutorKt (library not served): running work on the main thread.
package io.fotoapparat.hardware;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExecutorKt {

    private ExecutorKt() {
    }

    /**
     * Posts function to the main looper; it runs later even when called on the main thread.
     */
    public static void executeMainThread(final Function0<Unit> function) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                function.invoke();
            }
        });
    }
}
