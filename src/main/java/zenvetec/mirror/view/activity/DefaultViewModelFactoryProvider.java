package zenvetec.mirror.view.activity;

import unnamed.Bundle2;
import unnamed.LambdaBase;
import unnamed.LazyAction;

/**
 * Reads the owner's default view model factory only when invoked, not at construction.
 */
public final class DefaultViewModelFactoryProvider extends LambdaBase implements LazyAction {
    public final Bundle2 owner;

    public DefaultViewModelFactoryProvider(Bundle2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
