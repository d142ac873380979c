/*
 * MenuActionHandler implements this for the switch items; newValue arrives untyped, and the
 * implementation casts it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Change handler of a debug menu option (a switch): gets the switch's new value.
 */
public interface OptionListener {
    void onChanged(FragmentActivity activity, Object newValue);
}
