package unnamed;

public final class CreationExtrasProvider extends LambdaBase implements LazyAction {
    public final LazyAction extrasProducer;
    public final Bundle2 owner;

    public CreationExtrasProvider(LazyAction extrasProducer, Bundle2 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }


    /**
     * An explicit producer wins only when it returns non-null extras; otherwise the owner's
     * default creation extras are used.
     */
    @Override
    public final Object invoke() {
        LazyAction producer = this.extrasProducer;
        if (producer != null) {
            ViewModelExtras creationExtras = (ViewModelExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }

}
