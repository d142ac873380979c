/*
 * A clickable overlay showing one white text label on a translucent black background, with a
 * running request count and the latest ad load state. Each updateStatus call bumps the counter and
 * then picks the message from the state's ordinal. Clicks go to a StatusClickListener bound to
 * this view with kind 1.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.math.MathKt;

public final class AdStatusView extends FrameLayout {

    public final TextView label;
    /**
     * Incremented on every updateStatus call and shown in parentheses at the start of the label,
     * so it counts status changes, not only successful loads.
     */
    public int count;


    public AdStatusView(Context context) {
        super(context);
        // Only a null check on the context; a null context throws NullPointerException before any
        // child view is built.
        context.getClass();

        setClickable(true);
        setOnClickListener(new StatusClickListener(this, 1));

        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        // Unit 1 of TypedValue is dip, so 8dp becomes pixels using the system display metrics and
        // is rounded; at density 2.0 this gives 16 px on each side.
        final int padding = MathKt.roundToInt(TypedValue.applyDimension(1, 8, Resources.getSystem().getDisplayMetrics()));
        textView.setPadding(padding, padding, padding, padding);
        // An ARGB colour with a partial alpha byte, so the preview behind stays visible through
        // the label.
        textView.setBackground(new ColorDrawable(0xaa000000));
        label = textView;

        // Both -2 values are WRAP_CONTENT, so the label sizes to its text plus padding.
        addView(textView, new FrameLayout.LayoutParams(-2, -2));

        textView.setText("(0) Ready...");
    }

    public static final int DEFAULT_STATE = 0;

    public final void updateStatus(AdLoadState adState, String description) {
        // The counter rises before the state is checked, so even an unmatched state advances it.
        count++;
        String text;
        switch (adState.ordinal()) {
            case 0:
                text = "(" + count + ") Showing ad for: " + description;
                break;
            case 1:
                text = IntCodes.between(count, "(", ") Requesting...");
                break;
            case 2:
                text = IntCodes.between(count, "(", ") Failed to load ad");
                break;
            default:
                // An ordinal outside 0 to 2 is reported as an unmatched branch, and the label
                // keeps its previous text.
                Errors.noWhenBranchMatched();
                return;
        }
        label.setText(text);
    }
}
