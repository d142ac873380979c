package io.fotoapparat.recorder;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PreviewRecorderKt {

    /**
     * Wrapper to allow execution of a lambda on an [ExecutorService] without
     * throwing {@link RejectedExecutionException} if an executor already shutdown.
     */
    static final void executeIfNotShutdown(@NotNull ExecutorService that, @NotNull Function0<Unit> function) {
        Runnable task;
        // Once the executor is shut down, the function is never run and nothing is thrown.
        if (!that.isShutdown()) {
            Runnable wrapped;
            if (function != null) {
                wrapped = (Runnable) (new FunctionRunnable(function));
            } else {
                wrapped = (Runnable) null;
            }

            task = wrapped;
            that.execute(task);
        }

    }
}
