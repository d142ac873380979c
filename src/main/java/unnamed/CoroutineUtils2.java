/*
 * Gives Java code the Kotlin helpers it needs: null-safe equality, the lateinit-read error, a
 * main-thread supervisor scope and a launch that follows Kotlin's default-argument form, plus a
 * lookup of the theme's dialog style. createScope is what CoroutineUtils.collect falls back on
 * when no scope is given. launch treats a missing context the same way collect does, as the empty
 * context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Static entry points for the Kotlin runtime calls that Java code of the app makes: equality,
 * uninitialized-property errors and launching a coroutine.
 */
public final class CoroutineUtils2 {

    private CoroutineUtils2() {
    }

    /**
     * Null-safe equals: two nulls are equal, a null and a non-null are not.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws the UninitializedPropertyAccessException of a lateinit property read before it was
     * set, e.g. "lateinit property stateManager has not been initialized".
     */
    public static void throwUninitializedProperty(String propertyName) {
        // The call always throws, so no code after it runs.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * A new scope on the main thread whose coroutines fail independently: a failing child does not
     * cancel the others (SupervisorJob() + Dispatchers.Main).
     */
    public static CoroutineScope createScope() {
        // Each call builds a separate scope that nothing here cancels, so its coroutines run until
        // they finish or their own job is cancelled.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    /**
     * Starts block as a new coroutine in scope and returns its job. Bit 1 of defaults means no
     * context was given, so the scope's own context is used; the coroutine always starts
     * immediately (CoroutineStart.DEFAULT).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Either the mask bit or a null context falls back to the empty context. For example,
        // defaults 1 with any context, or defaults 0 with null, both launch on the scope's own
        // context. Other bits of defaults are ignored.
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * The dialog theme of the activity's theme (its alertDialogTheme attribute), or 0 when the
     * theme names none.
     */
    public static int resolveDialogTheme(android.app.Activity activity) {
        android.util.TypedValue value = new android.util.TypedValue();
        // Passing true resolves references, so resourceId is the style the attribute finally
        // points at.
        if (activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true)) {
            return value.resourceId;
        }
        // 0 is the null resource id, so the result still reads as no theme wherever a theme id is
        // expected.
        return 0;
    }
}
