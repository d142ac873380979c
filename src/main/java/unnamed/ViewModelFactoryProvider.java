package unnamed;

/**
 * Returns the owner's default view model factory each time it is invoked.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements LazyAction {
    public final Bundle2 owner;

    public ViewModelFactoryProvider(Bundle2 owner) {
        super(0);
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }

}
