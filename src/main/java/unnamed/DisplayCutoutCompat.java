/*
 * Wraps an Android DisplayCutout and picks a factory by API level. Constructors build the platform
 * cutout through createCutout or from a list of bounding rects, using the newest factory the
 * running SDK supports, and hold null on releases below 28. The safe-inset getters read the
 * wrapped cutout on 28 and up and report 0 otherwise. Equality and hashing delegate to the wrapped
 * object, so two wrappers around null cutouts compare equal.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisplayCutoutCompat {
    /**
     * May be null, for example when one of the building constructors runs on an SDK below 28.
     */
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(final InsetsCompat safeInsets, final Rect boundLeft, final Rect boundTop, final Rect boundRight, final Rect boundBottom, final InsetsCompat waterfallInsets) {
        // Delegates with a null path, so on SDK 33 and up the cutout is built without a cutout
        // path.
        this(createCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom, waterfallInsets, null));
    }

    public DisplayCutoutCompat(final InsetsCompat safeInsets, final Rect boundLeft, final Rect boundTop, final Rect boundRight, final Rect boundBottom, final InsetsCompat waterfallInsets, final Path cutoutPath) {
        this(createCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom, waterfallInsets, cutoutPath));
    }

    public DisplayCutoutCompat(final Rect safeRect, final List<Rect> boundingRects) {
        // Below SDK 28 no cutout can be built, so the wrapper holds null and every inset getter
        // returns 0.
        this(Build.VERSION.SDK_INT >= 28 ? Api28Compat.createDisplayCutout(safeRect, boundingRects) : null);
    }

    public DisplayCutoutCompat(final DisplayCutout cutout) {
        this.cutout = cutout;
    }

    /**
     * A null cutout yields null rather than a wrapper around null, so callers can test for
     * presence directly.
     */
    public static DisplayCutoutCompat wrap(final DisplayCutout cutout) {
        if (cutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(cutout);
    }

    public static DisplayCutout createCutout(final InsetsCompat safeInsets, final Rect boundingRectLeft, final Rect boundingRectTop, final Rect boundingRectRight, final Rect boundingRectBottom, final InsetsCompat waterfallInsets, final Path pathCutout) {
        // Uses the richest factory available: 33 passes waterfall insets and the path, 30 drops
        // the path, 29 also drops the waterfall insets, and 28 reduces everything to a safe rect
        // plus a rect list.
        if (Build.VERSION.SDK_INT >= 33) {
            return ApiCompat.createDisplayCutout(safeInsets.toInsets(), boundingRectLeft, boundingRectTop, boundingRectRight, boundingRectBottom, waterfallInsets.toInsets(), pathCutout);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return Api30Compat.createDisplayCutout(safeInsets.toInsets(), boundingRectLeft, boundingRectTop, boundingRectRight, boundingRectBottom, waterfallInsets.toInsets());
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return Api29Compat.createDisplayCutout(safeInsets.toInsets(), boundingRectLeft, boundingRectTop, boundingRectRight, boundingRectBottom);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // The inset values become the edges of a Rect, e.g. insets left 0, top 80, right 0,
            // bottom 0 give Rect(0, 80, 0, 0), which is passed as the safe rect.
            final Rect safeRect = new Rect(safeInsets.left, safeInsets.top, safeInsets.right, safeInsets.bottom);
            final ArrayList<Rect> boundingRects = new ArrayList<>();
            // Null bounding rects are skipped, so the list holds between zero and four rects in
            // left, top, right, bottom order.
            if (boundingRectLeft != null) {
                boundingRects.add(boundingRectLeft);
            }
            if (boundingRectTop != null) {
                boundingRects.add(boundingRectTop);
            }
            if (boundingRectRight != null) {
                boundingRects.add(boundingRectRight);
            }
            if (boundingRectBottom != null) {
                boundingRects.add(boundingRectBottom);
            }
            return Api28Compat.createDisplayCutout(safeRect, boundingRects);
        }
        // Below SDK 28 there is no platform cutout type to create.
        return null;
    }

    public int getSafeInsetLeft() {
        // On SDK 28 and up the value comes from the wrapped cutout; older releases report 0, as do
        // the other three getters.
        return Build.VERSION.SDK_INT >= 28 ? Api28Compat.safeInsetLeft(this.cutout) : 0;
    }

    public int getSafeInsetTop() {
        return Build.VERSION.SDK_INT >= 28 ? Api28Compat.safeInsetTop(this.cutout) : 0;
    }

    public int getSafeInsetRight() {
        return Build.VERSION.SDK_INT >= 28 ? Api28Compat.safeInsetRight(this.cutout) : 0;
    }

    public int getSafeInsetBottom() {
        return Build.VERSION.SDK_INT >= 28 ? Api28Compat.safeInsetBottom(this.cutout) : 0;
    }

    @Override
    public boolean equals(final Object o) {
        // Requires the exact same class and wrapped cutouts that Objects.equals accepts, so two
        // wrappers around null are equal.
        return this == o || (o != null && this.getClass() == o.getClass() && Objects.equals(this.cutout, ((DisplayCutoutCompat)o).cutout));
    }

    @Override
    public int hashCode() {
        final DisplayCutout cutout = this.cutout;
        // A null cutout hashes to 0, which fits equals treating null cutouts as equal.
        return (cutout == null) ? 0 : cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
