package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Decides the cross-promotion of a banner slot.
 */
public interface CrossPromoPolicy {
    /**
     * True to show the cross-promotion only when the slot starts observing its lifecycle, false to
     * show it as soon as the slot is created.
     */
    boolean postponeCrossPromoAdShowing();

    /**
     * The cross-promotion view for the slot, or null for none.
     */
    CrossPromoView createView(Activity activity, Context context, ViewGroup parent, boolean darkTheme);
}
