/*
 * Touch listener that forwards events to a HorizontalModePicker in one of two ways, chosen by the
 * mode given at construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import zenvetec.mirror.view.custom.HorizontalModePicker;

public final class PickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final HorizontalModePicker picker;

    public PickerTouchListener(HorizontalModePicker p, int i) {
        this.mode = i;
        this.picker = p;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Mode 0 passes the event to onPickerTouch and returns false, so the view still handles
        // it. Any other mode updates the centered position and consumes the event only while the
        // picker is disabled.
        switch (mode) {
            case 0: {
                HorizontalModePicker.onPickerTouch(picker, event);
                return false;
            }
            default: {
                int initialPosition = HorizontalModePicker.INITIAL_POSITION;
                picker.updateCenteredPosition(event);
                return !picker.isEnabled();
            }
        }
    }
}
