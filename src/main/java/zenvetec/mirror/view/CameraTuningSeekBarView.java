/*
 * A seek bar whose track is a ToggleDrawable built from three color resources. Its touch handling
 * can be switched off entirely, or limited to presses near the thumb. The thumb slack and
 * getScrollDistance both use one lazily computed pixel offset.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import zenvetec.mirror.free.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ServiceProvider;
import unnamed.ToggleDrawable;

public class CameraTuningSeekBarView extends AppCompatSeekBar {
    public static final int DEFAULT_VALUE;

    public boolean interactionDisabled;
    public Runnable onThumbMissClick;

    public final Lazy offsetPxLazy = LazyKt.lazy(new ServiceProvider(3));

    static {
        DEFAULT_VALUE = 0;
    }

    private final int getOffsetPx() {
        return ((Number) this.offsetPxLazy.getValue()).intValue();
    }

    public CameraTuningSeekBarView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CameraTuningSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public CameraTuningSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ToggleDrawable toggleDrawable = new ToggleDrawable(context.getColor(R.color.track_free_part_color), context.getColor(R.color.track_paid_part_color), context.getColor(R.color.track_stroke_color));
        toggleDrawable.resetProgress();
        setProgressDrawable(toggleDrawable);
    }

    // Bits of mask tell which trailing arguments take their defaults.
    public CameraTuningSeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask 6 sets attrs to null and defStyleAttr to 0; mask 4 sets only defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final int getScrollDistance() {
        // The offset is removed at both ends: a width of 500 with an offset of 24 gives 452.
        return (getWidth() - getOffsetPx()) - getOffsetPx();
    }

    public final void setInteractionDisabled(boolean interactionDisabled) {
        this.interactionDisabled = interactionDisabled;
    }

    public final void setOnThumbMissClick(Runnable runnable) {
        this.onThumbMissClick = runnable;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.interactionDisabled) {
            return false;
        }
        // Only a press (action 0) is checked. A press outside the thumb bounds, widened by the
        // offset on each side, never reaches the seek bar, so the bar does not jump there. With
        // bounds 100 to 140 and an offset of 20, presses at x from 80 to 160 go through.
        if (event.getAction() != 0 || (event.getX() >= getThumb().getBounds().left - getOffsetPx() && event.getX() <= getThumb().getBounds().right + getOffsetPx())) {
            return super.onTouchEvent(event);
        }
        Runnable runnable = this.onThumbMissClick;
        if (runnable != null) {
            runnable.run();
        }
        // Returning false for a press means the rest of that gesture is not delivered to this
        // view.
        return false;
    }
}
