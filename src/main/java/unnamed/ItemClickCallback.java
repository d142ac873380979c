/*
 * Turns a clicked position into a selection on the mode picker. ItemClickHandler calls it with the
 * row's current adapter position.
 */
package unnamed;

import zenvetec.mirror.view.custom.HorizontalModePicker;

/**
 * A click on a mode picker item selects that item, scrolling it to the centre.
 */
public final class ItemClickCallback {
    public final HorizontalModePicker picker;
    /**
     * The variant number the caller passes; this class has the one behaviour only.
     */
    public final int kind;

    public ItemClickCallback(HorizontalModePicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    /**
     * ItemClickHandler already drops NO_POSITION, so position is a live adapter index when it
     * arrives here.
     */
    public void invoke(int position) {
        this.picker.selectItem(position, true);
    }
}
