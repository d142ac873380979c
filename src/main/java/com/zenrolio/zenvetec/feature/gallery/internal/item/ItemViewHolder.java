/*
 * RecyclerView holder for one gallery cell. It finds the photo, selector and two label image views
 * once, and attaches click and long-click listeners that receive the supplied callbacks and this
 * holder. updateSelection shows or hides the selector radio icon according to the selection state.
 */
package com.zenrolio.zenvetec.feature.gallery.internal.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import zenvetec.mirror.free.R;

import kotlin.jvm.functions.Function1;
import unnamed.GalleryLongClickListener;
import unnamed.ItemClickListener;
import unnamed.Logger2;
import unnamed.ViewUtils;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;

    public final ImageView label3dImage;
    public final ImageView labelTextDetectionImage;
    public final ImageView photoImage;
    public final ImageView selectorImage;

    static {
        // Assigned in the static block, so DEFAULT_VALUE is always 0.
        DEFAULT_VALUE = 0;
    }

    public ItemViewHolder(View view, Function1 onClick, Function1 onLongClick) {
        super(view);
        this.photoImage = (ImageView) view.findViewById(R.id.photo_image);
        this.selectorImage = (ImageView) view.findViewById(R.id.selector);
        this.labelTextDetectionImage = (ImageView) view.findViewById(R.id.label_text_detection_image);
        this.label3dImage = (ImageView) view.findViewById(R.id.label3d_image);
        ViewUtils.setClickListener(view, new ItemClickListener(1, onClick, this));
        view.setOnLongClickListener(new GalleryLongClickListener(onLongClick, this));
    }

    public final void updateSelection(SelectionState selectionState) {
        selectionState.getClass();
        boolean isActive = selectionState instanceof SelectionState.Active;
        // Starts as the "off" icon and changes to "on" only for an active, selected state.
        int i = R.drawable.ic_radio_off;
        ImageView imageView = this.selectorImage;
        if (isActive) {
            // Null check: throws if the layout has no selector view.
            imageView.getClass();
            imageView.setVisibility(View.VISIBLE);
            if (((SelectionState.Active) selectionState).isSelected()) {
                i = R.drawable.ic_radio_on;
            }
            imageView.setImageResource(i);
            return;
        }
        // Inactive hides the selector and also resets its icon to "off", so a recycled holder does
        // not carry a stale "on" image.
        if (selectionState instanceof SelectionState.Inactive) {
            imageView.getClass();
            imageView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_radio_off);
        } else {
            // Reached only by a SelectionState that is neither Active nor Inactive.
            Logger2.noWhenBranchMatched();
        }
    }
}
