package unnamed;

import android.view.View;

/**
 * Receives a view and its current insets and returns the WindowInsetsData to use for that view.
 */
public interface WindowInsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
