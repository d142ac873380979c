/*
 * Supplies CreationExtras for a view model: the producer's result when a producer exists and
 * returns non-null, otherwise the activity's default extras.
 */
package unnamed;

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


    @Override
    public final Object invoke() {
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            // The cast assumes the producer returns CreationExtras or null; a null result falls
            // through to the defaults below.
            CreationExtras creationExtras = (CreationExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }

}
