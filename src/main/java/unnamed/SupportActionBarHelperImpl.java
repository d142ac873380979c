/*
 * A concrete delegate that keeps the context it was created for.
 */
package unnamed;

import android.content.Context;

/**
 * A delegate bound to the context of its activity or dialog.
 */
public class SupportActionBarHelperImpl extends SupportActionBarHelper {
    public final Context context;

    /**
     * The implicit super() runs first and registers the instance before context is assigned.
     */
    public SupportActionBarHelperImpl(Context context) {
        this.context = context;
    }
}
