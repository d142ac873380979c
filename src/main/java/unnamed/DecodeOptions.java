/*
 * Carries the settings of one decode as final fields set in the constructor, so an instance can be
 * handed to a decoder and shared without being rebuilt.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * How an image is to be decoded.
 */
public final class DecodeOptions {
    public final Context context;
    /**
     * The wanted bitmap config; null lets the decoder choose.
     */
    public final Bitmap.Config config;
    /**
     * The wanted color space (API 26+); null keeps the image's own.
     */
    public final ColorSpace colorSpace;
    public final TargetSize size;
    public final ScaleMode scale;
    /**
     * Whether the result may be smaller than size instead of being scaled up to it.
     */
    public final boolean allowInexactSize;
    /**
     * Whether RGB_565 may be used for images without alpha.
     */
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;

    /**
     * The constructor takes the fields in declaration order and checks nothing. A null config or
     * colorSpace passes through unchanged, and each keeps the meaning stated on its field.
     */
    public DecodeOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, TargetSize size, ScaleMode scale,
                         boolean allowInexactSize, boolean allowRgb565, boolean premultipliedAlpha) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
    }
}
