/*
 * Runs the click action that kind selects, casting target only when a click arrives.
 */
package unnamed;

import android.view.View;

/**
 * A click listener whose action depends on kind; target must have the type that kind expects.
 * Kind 1: tapping an AdStatusView hides its status text, or shows it again, so the ad beneath can
 * be seen.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StatusClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // A target that is not an AdStatusView fails here with ClassCastException, and
                // only when clicked.
                View label = ((AdStatusView) target).label;
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                // shift; any other state, GONE included, becomes VISIBLE.
                label.setVisibility(label.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                return;
            default:
                throw new IllegalArgumentException("No click action for kind " + kind);
        }
    }
}
