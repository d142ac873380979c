/*
 * Builds an image cache key from a Uri. android.resource URIs get the configuration's uiMode
 * masked with 0x30 appended, and other URIs use their plain string.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

public final class UriCacheKeyFactory implements CacheKeyFactory {
    @Override
    public final String buildKey(final Object obj, final ImageOptions options) {
        final Uri uri = (Uri) obj;
        if (CoroutineUtils2.areEqual(uri.getScheme(), "android.resource")) {
            final String string = String.valueOf(uri);
            final Configuration configuration = options.context.getResources().getConfiguration();
            final Bitmap.Config[] allowedConfigs = ImageUtils.ALLOWED_CONFIGS;
            // For example, uiMode 0x21 gives the suffix 32, so the same resource Uri gets a
            // separate key for each masked mode value.
            return string + "-" + (configuration.uiMode & 0x30);
        }
        return uri.toString();
    }
}
