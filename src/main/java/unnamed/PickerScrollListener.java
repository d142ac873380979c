/*
 * Turns the end of a picker swipe into a selection: on the idle scroll state it asks the
 * SnapHelper which child is snapped and passes that child's adapter position to the picker.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import zenvetec.mirror.view.custom.HorizontalModePicker;

/**
 * When a swipe of the mode picker comes to rest, the item it snapped to becomes the selected
 * mode.
 */
public final class PickerScrollListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public final HorizontalModePicker picker;

    public PickerScrollListener(SnapHelper snapHelper, HorizontalModePicker picker) {
        this.snapHelper = snapHelper;
        this.picker = picker;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored, so the selection changes once per swipe rather
        // than at every frame of it.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapped = this.snapHelper.findSnapView(layoutManager);
        // No snapped view, e.g. an empty list, leaves the current selection as it is.
        if (snapped != null) {
            this.picker.selectItem(layoutManager.getPosition(snapped), false);
        }
    }
}
