/*
 * Supplies the CreationExtras used when a view model is created. They come from an optional
 * producer function, or from the owning activity's defaults when no producer is given.
 */
package zenvetec.mirror.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        // Prefer the producer's extras, falling back to the owner's defaults
        CreationExtras creationExtras;
        Function0 producer = this.extrasProducer;
        // A null producer and a producer that returns null both fall back. GalleryActivity passes
        // a null producer, so its view model gets the activity's own default extras.
        return (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
