/*
 * Bridges Java callers to Kotlin flow collection and lifecycle scopes. collect picks a scope and a
 * context, wraps the collector call in a coroutine block and launches it, handing back the job as
 * the only handle on that collection. When no scope is given, the scope comes from
 * CoroutineUtils2. launchIn and getLifecycleScope pass straight through to the kotlinx and
 * lifecycle helpers, and logEvent forwards to Analytics.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Static entry points for Kotlin flow calls that Java code of the app makes.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * Starts collecting flow into collector in a new coroutine and returns its job; the collection
     * runs until the flow ends or the job is cancelled. A null scope means the app's main scope
     * (CoroutineUtils2.createScope()), a null context adds nothing to the scope's. mask is the
     * call's Kotlin default-argument mask: the arguments it marks are passed as null.
     */
    public static Job collect(Flow flow, FlowCollector collector, CoroutineScope scope, CoroutineContext context, int mask) {
        // Each null-scope call creates a new supervisor scope, so collections started this way
        // share no parent and are not cancelled together; the returned job is the caller's handle
        // for stopping one.
        CoroutineScope collectScope = scope != null ? scope : CoroutineUtils2.createScope();
        // The empty context adds nothing, so the coroutine runs on the scope's dispatcher, the
        // main thread for the default scope.
        CoroutineContext collectContext = context != null ? context : EmptyCoroutineContext.INSTANCE;
        // The block ignores its own scope and suspends in flow.collect with the coroutine's
        // continuation, so the coroutine ends when the flow completes or throws.
        Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> block =
                (coroutineScope, continuation) -> flow.collect(collector, continuation);
        return BuildersKt.launch(collectScope, collectContext, CoroutineStart.DEFAULT, block);
    }

    /**
     * Collects flow in a new coroutine of scope (FlowKt.launchIn); returns its job.
     */
    public static Job launchIn(Flow flow, CoroutineScope scope) {
        // launchIn collects with an empty collector, so the flow must carry its own side effects,
        // e.g. through onEach.
        return FlowKt.launchIn(flow, scope);
    }

    /**
     * The coroutine scope of owner's lifecycle, cancelled when it is destroyed.
     */
    public static CoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Records a parameterless analytics event under its name (see Analytics.logEvent).
     */
    public static void logEvent(String name) {
        Analytics.logEvent(name);
    }
}
