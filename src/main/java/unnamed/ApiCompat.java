/*
 * Gathers static one-call wrappers around Android platform APIs: building a DisplayCutout and
 * reading typed parcelable, serializable and accessibility values. The Intent and Bundle readers
 * pass an explicit Class, so the platform checks each value's type when reading it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class ApiCompat {
    public static DisplayCutout createDisplayCutout(
            Insets safeInsets,
            Rect boundLeft,
            Rect boundTop,
            Rect boundRight,
            Rect boundBottom,
            Insets waterfallInsets,
            Path path) {
        DisplayCutout.Builder builder = new DisplayCutout.Builder();
        // Safe and waterfall insets are always applied, while each bounding rect and the path
        // below are set only when non-null, so a missing side keeps the builder's default.
        builder = builder.setSafeInsets(safeInsets);
        builder = builder.setWaterfallInsets(waterfallInsets);

        if (boundLeft != null) {
            builder = builder.setBoundingRectLeft(boundLeft);
        }
        if (boundTop != null) {
            builder = builder.setBoundingRectTop(boundTop);
        }
        if (boundRight != null) {
            builder = builder.setBoundingRectRight(boundRight);
        }
        if (boundBottom != null) {
            builder = builder.setBoundingRectBottom(boundBottom);
        }
        if (path != null) {
            builder = builder.setCutoutPath(path);
        }
        return builder.build();
    }

    // Reads the Uri list stored under the "ITEMS_ROTATED_IN_PREVIEW" extra.
    public static ArrayList getItemsRotatedInPreview(Intent intent) {
        return intent.getParcelableArrayListExtra("ITEMS_ROTATED_IN_PREVIEW", Uri.class);
    }

    public static ArrayList getParcelableBundleList(Bundle bundle, String key) {
        // Elements must be Bundles, and the list comes back as a raw ArrayList, so callers get no
        // compile-time element type.
        return bundle.getParcelableArrayList(key, Bundle.class);
    }

    public static Object getParcelableIcon(Bundle bundle, String key) {
        return bundle.getParcelable(key, Icon.class);
    }

    public static Object getParcelableExtraCompat(Intent intent, String name, Class clazz) {
        // The expected class comes from the caller, so the returned Object is typed only by that
        // argument.
        return intent.getParcelableExtra(name, clazz);
    }

    public static Serializable getSerializableExtraCompat(Intent intent, String name) {
        // Asking for Serializable itself accepts any serializable extra stored under that name.
        return intent.getSerializableExtra(name, Serializable.class);
    }

    public static String getUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }
}
