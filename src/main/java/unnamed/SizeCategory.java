/*
 * Enumerates the five screen-size classes, each holding the matching Configuration constant, so a
 * masked screenLayout value can be compared against an entry's value.
 */
package unnamed;

import android.content.res.Configuration;

/**
 * Size class of the screen, as Configuration.screenLayout gives it (masked with
 * SCREENLAYOUT_SIZE_MASK); value is that constant.
 */
public enum SizeCategory {
    UNDEFINED(Configuration.SCREENLAYOUT_SIZE_UNDEFINED),
    SMALL(Configuration.SCREENLAYOUT_SIZE_SMALL),
    NORMAL(Configuration.SCREENLAYOUT_SIZE_NORMAL),
    LARGE(Configuration.SCREENLAYOUT_SIZE_LARGE),
    XLARGE(Configuration.SCREENLAYOUT_SIZE_XLARGE);

    /**
     * Equals the masked screenLayout value for this size class.
     */
    public final int value;

    SizeCategory(int value) {
        this.value = value;
    }
}
