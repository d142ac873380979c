/*
 * Helpers for delivering results: stackTraceStr renders a throwable's full stack trace into a
 * String through a PrintWriter over a StringWriter, and notifyCallbackOnMainThread packs a value
 * and a callback into a MainThreadNotifier handed to executeMainThread, where invoking it calls
 * the callback with the value.
 */
package io.fotoapparat.result;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import io.fotoapparat.hardware.ExecutorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PendingResultKt {

    @NotNull
    static final String stackTraceStr(@NotNull Throwable throwable) {
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter((Writer) sw));
        String result = sw.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "sw.toString()");
        return result;
    }

    /**
     * The value is captured now and may be null; the callback receives it unchanged whenever the
     * notifier runs.
     */
    static final <T> void notifyCallbackOnMainThread(@Nullable T value, @NotNull Function1<? super T, Unit> callback) {
        ExecutorKt.executeMainThread((Function0) (new PendingResultKt.MainThreadNotifier(value, callback)));
    }

    static final class MainThreadNotifier extends Lambda implements Function0 {

        final Function1 callback;

        final Object value;

        /**
         * Returns Unit to satisfy Function0 after calling the callback.
         */
        public Object invoke() {
            this.invokeCallback();
            return Unit.INSTANCE;
        }

        public final void invokeCallback() {
            this.callback.invoke(this.value);
        }

        MainThreadNotifier(Object value, Function1 callback) {
            super(0);
            this.value = value;
            this.callback = callback;
        }
    }
}
