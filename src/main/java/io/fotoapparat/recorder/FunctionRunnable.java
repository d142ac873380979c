/*
 * Adapts a Kotlin Function0 to Runnable so it can be handed to an executor; run throws if the
 * function returns null.
 */
package io.fotoapparat.recorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class FunctionRunnable implements Runnable {

    private final Function0 function;

    public final void run() {
        Object result = this.function.invoke();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    FunctionRunnable(Function0 function) {
        this.function = function;
    }
}
