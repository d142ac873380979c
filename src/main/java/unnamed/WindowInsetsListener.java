package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

/**
 * Receives a view and its current insets and returns the WindowInsetsCompat to use for that view.
 */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
