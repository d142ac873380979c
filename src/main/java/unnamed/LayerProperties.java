/*
 * Copies one layer's layout settings between two LayerDrawables that share the same layer indices.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.os.Build;

/**
 * Copies one layer's placement from a LayerDrawable to another built from converted copies of its
 * layers, so the copy lays its layers out like the original.
 */
public final class LayerProperties {

    private LayerProperties() {
    }

    /**
     * Copies the gravity, size and insets of layer index. Before API 23 layers have none of these
     * settings, so nothing is copied.
     */
    public static void copyLayerProperties(LayerDrawable from, LayerDrawable to, int index) {
        // These layer setters exist only from API 23, so on older devices the target keeps its own
        // defaults.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // index must be valid in both drawables; the copy relies on the target having been built
        // in the same layer order.
        to.setLayerGravity(index, from.getLayerGravity(index));
        to.setLayerWidth(index, from.getLayerWidth(index));
        to.setLayerHeight(index, from.getLayerHeight(index));
        to.setLayerInsetLeft(index, from.getLayerInsetLeft(index));
        to.setLayerInsetRight(index, from.getLayerInsetRight(index));
        to.setLayerInsetTop(index, from.getLayerInsetTop(index));
        to.setLayerInsetBottom(index, from.getLayerInsetBottom(index));
        // Start and end insets are copied as well as left and right, so right-to-left layouts keep
        // their placement.
        to.setLayerInsetStart(index, from.getLayerInsetStart(index));
        to.setLayerInsetEnd(index, from.getLayerInsetEnd(index));
    }
}
