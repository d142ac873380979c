/*
 * Counts the Unit values a flow emits and turns each count into a whole-number percentage, which
 * it passes to the encoder task's onProgress callback when one is set. The divisor is the
 * forward-and-back frame count, so the percentage follows the frames written so far.
 */
package zenvetec.mirror.utils.share.encoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProgressFlowCollector implements FlowCollector<Unit> {

    public final Mp4Encoder task;
    public int count = 0;

    public ProgressFlowCollector(Mp4Encoder task) {
        this.task = task;
    }

    @Override
    public Object emit(Unit unit, Continuation<? super Unit> continuation) {
        int i = count;
        count = i + 1;
        // count is read before it is incremented, so the first emission reports 0, and a negative
        // value means the counter wrapped past Integer.MAX_VALUE. With 5 frame files the divisor
        // is 9, so the fifth emission (i = 4) reports 400 / 9 = 44.
        if (i < 0) {
            throw new ArithmeticException("Index overflow has happened");
        }
        // percentage of the forward-and-back frame sequence written so far
        int progress = i * 100 / (((task.frameEncoder.frameFiles.size() - 1) * 2 + 1) * 1);
        Function1<Integer, Unit> callback = task.onProgress;
        Object result;
        // With no callback set, the emission is still counted and still completes with Unit.
        if (callback != null) {
            callback.invoke(progress);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
