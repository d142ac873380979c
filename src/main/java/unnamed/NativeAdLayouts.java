/*
 * Every screen gets the same gallery item layout; the arguments only take part in a null check.
 */
package unnamed;

import android.content.Context;

import zenvetec.mirror.free.R;

/**
 * The layouts native ads are rendered into, by the screen that shows them.
 */
public final class NativeAdLayouts {
    private NativeAdLayouts() {
    }

    /**
     * The layout resource for an ad on screen. Only the gallery shows native ads; its ads fill a
     * full-width row of the grid.
     */
    public static int create(SourceScreen screen, Context context) {
        // Calling getClass is a compact null check: a null screen or context throws
        // NullPointerException.
        screen.getClass();
        context.getClass();
        return R.layout.native_ad_gallery_item;
    }
}
