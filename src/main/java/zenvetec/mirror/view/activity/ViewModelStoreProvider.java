/*
 * Deferred function that returns the owning activity's ViewModelStore when invoked.
 * GalleryActivity passes it to ViewModelLazy, so the view model is kept in that activity's store.
 */
package zenvetec.mirror.view.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        return this.owner.getViewModelStore();
    }
}
