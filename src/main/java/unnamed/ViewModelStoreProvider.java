/*
 * Function0 that returns the given activity's ViewModelStore on each invoke, so the lookup is put
 * off until a caller first needs it.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        return this.owner.getViewModelStore();
    }

}
