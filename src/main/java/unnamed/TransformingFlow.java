/*
 * Flow that applies a transform while collecting an upstream flow: each collect wraps the
 * downstream collector in a TransformingCollector and collects the upstream into it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final Function2 transform;

    public TransformingFlow(Flow flow, Function2 function2) {
        this.upstream = flow;
        this.transform = function2;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        // A new collector for each collect call keeps separate collections apart.
        TransformingCollector flowCollector = new TransformingCollector(downstream, this.transform);
        Object result = this.upstream.collect(flowCollector, continuation);
        // COROUTINE_SUSPENDED passes through to signal suspension; any other result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
