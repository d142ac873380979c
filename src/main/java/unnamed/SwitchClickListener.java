/*
 * Runs the click action that kind selects; the target is cast only when a click arrives.
 */
package unnamed;

import android.view.View;

/**
 * A click listener whose action depends on kind; target must have the type that kind expects.
 * Kind 0: the close button of a BannerAdView hides the banner slot.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SwitchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 is handled; any other kind throws on the first click, not at construction,
        // and GONE also frees the banner's layout space.
        switch (kind) {
            case 0:
                ((BannerAdView) target).setVisibility(View.GONE);
                return;
            default:
                throw new IllegalArgumentException("No click action for kind " + kind);
        }
    }
}
