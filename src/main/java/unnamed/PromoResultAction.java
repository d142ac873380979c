/*
 * Collects interaction dialog events for one promotion show, keeping only the promo reference from
 * its constructor arguments. Each event goes through invoke, which never suspends and returns Unit
 * at once.
 */
package unnamed;

import android.app.Activity;

import interactiondialog.DialogOpened;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Hears the interaction dialog events that follow a promotion's show: its opening marks the
 * promotion as shown (promo.hasShown).
 */
public final class PromoResultAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InterstitialPromoManager promo;

    public PromoResultAction(String placement, InterstitialPromoManager promo, Activity activity, Continuation<?> completion) {
        this.promo = promo;
    }

    @Override
    public Object invoke(Object event, Continuation<? super Unit> continuation) {
        // Any other event type leaves hasShown as it was.
        if (event instanceof DialogOpened) {
            promo.hasShown = true;
        }
        return Unit.INSTANCE;
    }
}
