package zenvetec.mirror.view.activity;

import unnamed.Bundle2;
import unnamed.CreationExtras;
import unnamed.LambdaBase;
import unnamed.LazyAction;

public final class CreationExtrasProvider extends LambdaBase implements LazyAction {
    public final LazyAction extrasProducer;
    public final Bundle2 owner;

    public CreationExtrasProvider(LazyAction extrasProducer, Bundle2 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        // Prefer the producer's extras, falling back to the owner's defaults
        CreationExtras creationExtras;
        LazyAction producer = this.extrasProducer;
        // A missing producer and a producer that returns null both fall back to the owner's
        // defaults. The producer is invoked once per call.
        return (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
