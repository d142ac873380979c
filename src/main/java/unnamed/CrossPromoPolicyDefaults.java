/*
 * Supplies one shared, do-nothing CrossPromoPolicy for banner slots configured without one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The cross-promotion policy of banner slots that are given none: no cross-promotion, the slot
 * stays empty until the network banner loads.
 */
public final class CrossPromoPolicyDefaults {
    /**
     * The instance holds no state, so every slot shares it and getDefault always returns the same
     * object.
     */
    private static final CrossPromoPolicy NONE = new CrossPromoPolicy() {
        @Override
        public boolean postponeCrossPromoAdShowing() {
            // Postponing would change nothing, since createView never returns a view to show.
            return false;
        }

        @Override
        public CrossPromoView createView(Activity activity, Context context, ViewGroup parent, boolean darkTheme) {
            return null;
        }
    };

    private CrossPromoPolicyDefaults() {
    }

    public static CrossPromoPolicy getDefault() {
        return NONE;
    }
}
