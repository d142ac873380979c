/*
 * DiffUtil item callback for gallery entries, with a partial-update payload for image rows.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState;

/**
 * Matches gallery entries for list updates. Images match by URI and the ad entry matches itself.
 * When only an image's selection changed, the new ItemState is the change payload, so the row
 * updates its selector without reloading the picture.
 */
public final class GalleryDiffCallback extends DiffUtil.ItemCallback<GalleryEntry> {

    @Override
    public boolean areItemsTheSame(GalleryEntry oldItem, GalleryEntry newItem) {
        // An image never matches the ad, so a swap between them is treated as one removal and one
        // insertion.
        if (oldItem instanceof ItemState && newItem instanceof ItemState) {
            return ((ItemState) oldItem).image.getUri().equals(((ItemState) newItem).image.getUri());
        }
        return oldItem instanceof NativeAdModel && newItem instanceof NativeAdModel;
    }

    @Override
    public boolean areContentsTheSame(GalleryEntry oldItem, GalleryEntry newItem) {
        // Relies on each entry's equals. An ItemState whose selection changed is unequal, and that
        // leads DiffUtil to getChangePayload.
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(GalleryEntry oldItem, GalleryEntry newItem) {
        if (oldItem instanceof ItemState && newItem instanceof ItemState) {
            ItemState oldState = (ItemState) oldItem;
            ItemState newState = (ItemState) newItem;
            // A payload is given only when the picture, the corrupted flag and hackyUpdateId are
            // all unchanged. Ticking an image keeps all three, so the new ItemState goes to the
            // row; if any of them differs, null is returned and the row is fully rebound.
            if (oldState.image.equals(newState.image)
                    && oldState.isImageCorrupted == newState.isImageCorrupted
                    && oldState.hackyUpdateId == newState.hackyUpdateId) {
                return newState;
            }
        }
        return null;
    }
}
