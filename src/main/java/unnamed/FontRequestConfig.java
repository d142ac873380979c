/*
 * Sets up font-request loading by building a FontLoader from a context and font request, with
 * either the shared default helper or one the caller supplies, and passing it to the base
 * controller.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestConfig extends BaseController {
    /**
     * Stateless default shared by every config that does not pass its own helper.
     */
    public static final DefaultFontHelper DEFAULT_HELPER = new DefaultFontHelper();

    public static class DefaultFontHelper {}

    public FontRequestConfig(Context context, FontRequest request) {
        super(new FontLoader(context, request, DEFAULT_HELPER));
    }

    public FontRequestConfig(Context context, FontRequest request, DefaultFontHelper defaultFontHelper) {
        super(new FontLoader(context, request, defaultFontHelper));
    }
}
