/*
 * Subclasses SimplifiedSeekBar and overrides its indicator drawing, showing, updating and hiding
 * hooks with bodies that do nothing, so any calls the base class makes to them have no effect.
 */
package zenvetec.mirror.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.mirror.widget.SimplifiedSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class HidingSimplifiedSeekBar extends SimplifiedSeekBar {
    @Override
    public void drawIndicator(Canvas canvas) {
        // Only checks that the canvas is not null; nothing is drawn.
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    @Override
    public void showIndicator() {
    }

    @Override
    public void updateIndicator() {
    }

    @Override
    public void hideIndicator() {
    }

    public HidingSimplifiedSeekBar(Context context, AttributeSet attributeSet) {
        // Passes 0 as the base constructor's third argument, and the context check runs after the
        // super call.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
