/*
 * Applies a time-cycle value as a view's progress. Views that implement ProgressSettable are set
 * directly; other views are set through a reflective lookup of setProgress(float). If that lookup
 * fails once, progressUnsupported stays set, and later calls return false without trying again.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressTimeCycle extends ViewTimeCycleBase {
    public boolean progressUnsupported;

    @Override
    public final boolean applyToView(float progress, long time, CycleCache cycle, View view) {
        if (view instanceof ProgressSettable) {
            ((ProgressSettable) view).setProgress(computeValue(progress, time, cycle, view));
        } else {
            if (this.progressUnsupported) {
                return false;
            }
            Method method = null;
            try {
                // The method is looked up again on every call; only its absence is remembered.
                method = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException e) {
                this.progressUnsupported = true;
            }
            if (method != null) {
                try {
                    method.invoke(view, computeValue(progress, time, cycle, view));
                } catch (IllegalAccessException e2) {
                    Log.e("ViewTimeCycle", "unable to setProgress", e2);
                } catch (InvocationTargetException e3) {
                    Log.e("ViewTimeCycle", "unable to setProgress", e3);
                }
            }
        }
        return shouldContinue;
    }
}
