/*
 * Holds what one emoji-font load needs: the provider request, the font helper, a lock and the
 * callback waiting for the result. fetchFont queries the provider; cleanUp drops the callback
 * under lock, so a reader synchronized on lock sees either the callback or null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads the emoji font named by a FontRequest from its font provider. The loading step itself is
 * DispatchRunnable kind 4, which reads lock, callback, context and fontHelper and calls
 * fetchFont() and cleanUp().
 */
public final class FontLoader implements ControllerHost {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontRequestConfig.DefaultFontHelper fontHelper;
    /**
     * Told the outcome of a load; null when nobody waits for one (the load is then skipped).
     */
    public ResultObserver callback;

    public FontLoader(Context context, FontRequest request, FontRequestConfig.DefaultFontHelper fontHelper) {
        // Only the application context is kept, so a loader that outlives an activity does not
        // hold on to that activity.
        this.context = context.getApplicationContext();
        this.request = request;
        this.fontHelper = fontHelper;
    }

    /**
     * Asks the font provider for the requested font and returns the first font it lists; a failed
     * request or an empty answer throws.
     */
    public FontsContractCompat.FontInfo fetchFont() {
        FontsContractCompat.FontFamilyResult result;
        try {
            // fetchFonts blocks the calling thread until the provider answers. The null
            // cancellation signal means the query cannot be cancelled.
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first entry is used; any further fonts in the result are ignored.
        return fonts[0];
    }

    /**
     * Ends a load: the callback has been told, so it is dropped.
     */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
