/*
 * Declares the four callbacks an action-mode owner receives: create, prepare and destroy the mode,
 * and handle item clicks.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {

    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);

    boolean onCreateActionMode(ActionMode mode, Menu menu);

    boolean onPrepareActionMode(ActionMode mode, Menu menu);
}
