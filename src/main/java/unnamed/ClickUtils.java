/*
 * Adapts a Kotlin no-argument function to a view click listener.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click helpers for views.
 */
public final class ClickUtils {
    private ClickUtils() {
    }

    /**
     * Runs action on each click of view; its result is ignored.
     */
    public static void setOnClickAction(View view, Function0<?> action) {
        // This lambda replaces any click listener the view had before.
        view.setOnClickListener(v -> action.invoke());
    }
}
