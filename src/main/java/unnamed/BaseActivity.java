/*
 * Common base for secondary screens. It turns off the window's fitting to the system bars, so the
 * content starts under the status and navigation bars. Without this call, each screen's own inset
 * handling would act on content the decor view had already kept clear of the bars.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

/**
 * Base of the app's secondary screens (gallery, info). Their content is drawn edge to edge: each
 * screen applies the system-bar insets to its own views after setContentView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Lets the window draw behind the status and navigation bars. Called by the subclass right
     * after setContentView, before it applies the insets.
     */
    public final void setupViews() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }
}
