/*
 * Static wrappers around ContentInfo.Builder, one per call. Only checkAvailable tests the API
 * level; the other methods name the API 31 class directly and assume that check has passed.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Calls on the platform ContentInfo.Builder, which exists from API 31.
 */
public final class ContentInfoBuilders {

    private ContentInfoBuilders() {
    }

    /**
     * Throws UnsupportedOperationException below API 31, where ContentInfo does not exist.
     */
    public static void checkAvailable() {
        if (Build.VERSION.SDK_INT < 31) {
            // The message carries the running level; for example, Android 11 reads "this is API
            // 30".
            throw new UnsupportedOperationException("ContentInfo needs API 31, this is API " + Build.VERSION.SDK_INT);
        }
    }

    /**
     * A builder that starts with all parts of contentInfo.
     */
    public static ContentInfo.Builder copyBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        // Clip and source are required up front. Link, flags and extras stay unset until the
        // setters below are called.
        return new ContentInfo.Builder(clip, source);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
