package zenvetec.mirror.view.activity;

import unnamed.Bundle2;
import unnamed.LambdaBase;
import unnamed.LazyAction;

/**
 * Reads the owner's view model store on each invoke rather than capturing it at construction.
 */
public final class ViewModelStoreProvider extends LambdaBase implements LazyAction {
    public final Bundle2 owner;

    public ViewModelStoreProvider(Bundle2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        return this.owner.getViewModelStore();
    }
}
