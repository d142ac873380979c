/*
 * Builds any generated ViewBinding by reflection, so one helper serves every binding class.
 * viewFinder is an untyped function from an activity to a View. bind looks up the class's static
 * bind(View) on every call rather than caching it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

/**
 * Creates a view binding of bindingClass for an activity: viewFinder picks the activity's view to
 * bind, then the binding class's static bind(View) is called on it.
 */
public final class ViewBinder {
    public final Class<ViewBinding> bindingClass;
    public final Function1 viewFinder;

    public ViewBinder(Class<ViewBinding> bindingClass, Function1 viewFinder) {
        this.bindingClass = bindingClass;
        this.viewFinder = viewFinder;
    }

    /**
     * Failures of bind(View), such as a missing required view, are rethrown as they are.
     */
    public final ViewBinding bind(Activity activity) {
        View view = (View) this.viewFinder.invoke(activity);
        try {
            Method bind = this.bindingClass.getMethod("bind", View.class);
            return (ViewBinding) bind.invoke(null, view);
        } catch (InvocationTargetException e) {
            // Method.invoke wraps whatever bind threw. Runtime exceptions are unwrapped and
            // rethrown unchanged; anything else, including Errors, is wrapped in
            // IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            // Reached when getMethod finds no public bind(View) or invoke cannot call it, for
            // example on NoSuchMethodException or IllegalAccessException.
            throw new IllegalStateException(this.bindingClass.getName() + " has no bind(View)", e);
        }
    }
}
