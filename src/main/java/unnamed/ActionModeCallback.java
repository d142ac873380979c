package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callbacks for a compat action mode: create, prepare, item click and destroy.
 */
public interface ActionModeCallback {

    boolean onActionItemClicked(CompatActionMode mode, MenuItem item);

    void onDestroyActionMode(CompatActionMode mode);

    boolean onCreateActionMode(CompatActionMode mode, Menu menu);

    boolean onPrepareActionMode(CompatActionMode mode, Menu menu);
}
