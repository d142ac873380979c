/*
 * Deferred function that returns the owning activity's default view model factory when invoked.
 * GalleryActivity hands it to ViewModelLazy as the factory source.
 */
package zenvetec.mirror.view.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public DefaultViewModelFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
