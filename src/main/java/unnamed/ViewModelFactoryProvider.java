/*
 * Function0 that asks the given activity for its default ViewModelProvider factory on each invoke;
 * nothing is cached, so every call returns the activity's current factory.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }

}
