/*
 * Fragment base whose callback stays null until the host sets it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * A fragment that tells its host about an event through callback (fired by a CallbackTrigger,
 * e.g. DispatchingCallback).
 */
public abstract class CallbackFragment extends Fragment {
    public Function0<?> callback;
}
