/*
 * Reads the default display's real metrics once at construction, including system decoration
 * areas, and serves width and height from that cached copy.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public class ScreenMetrics {
    public final Context context;
    public final WindowManager windowManager;
    public final DisplayMetrics displayMetrics;

    public ScreenMetrics(Context context) {
        context.getClass();
        this.context = context;
        Object service = ContextCompat.getSystemService(context, WindowManager.class);
        // Without a WindowManager, construction fails with an IllegalStateException.
        if (service == null) {
            Intrinsics.throwIllegalState("The service WindowManager could not be retrieved.");
            throw null;
        }
        this.windowManager = (WindowManager) service;
        DisplayMetrics displayedMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getRealMetrics(displayedMetrics);
        this.displayMetrics = displayedMetrics;
    }


    /**
     * Fixed at construction, so later rotation or display changes are not reflected.
     */
    public int getHeightPixels() {
        return this.displayMetrics.heightPixels;
    }

    public int getWidthPixels() {
        return this.displayMetrics.widthPixels;
    }
}
