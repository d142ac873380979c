/*
 * Forwards each click to up to two listeners, first and then second, and skips either one that is
 * null; both fields are public and can be swapped at any time.
 */
package unnamed;

import android.view.View;

public final class ChainedClickListener implements View.OnClickListener {
    public View.OnClickListener first;
    public View.OnClickListener second;

    @Override
    public final void onClick(View view) {
        View.OnClickListener first = this.first;
        if (first != null) {
            first.onClick(view);
        }
        View.OnClickListener second = this.second;
        if (second != null) {
            second.onClick(view);
        }
    }
}
