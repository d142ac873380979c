package unnamed;

/**
 * Returns the owner's view model store each time it is invoked.
 */
public final class ViewModelStoreProvider extends LambdaBase implements LazyAction {
    public final Bundle2 owner;

    public ViewModelStoreProvider(Bundle2 owner) {
        super(0);
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        return this.owner.getViewModelStore();
    }

}
