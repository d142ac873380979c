/*
 * Runnable that delivers an int value and a payload to one of three callback types, picked by a
 * mode fixed at construction.
 */
package unnamed;

import android.os.Bundle;

public final class PayloadDispatchRunnable implements Runnable {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    @Override
    public final void run() {
        int mode = this.a;
        Object payload = this.d;
        int value = this.b;
        Object target = this.c;
        // Mode 0 casts the payload to Bundle for the scroll callback, mode 1 goes through the
        // owner's callback field, and any other mode reaches the install adapter. A target of the
        // wrong type fails with ClassCastException.
        switch (mode) {
            case 0:
                ((ScrollCallback) target).onGreatestScrollPercentageIncreased(value, (Bundle) payload);
                break;
            case 1:
                ((CallbackOwner) target).callback.deliver(value, payload);
                break;
            default:
                ((InstallCallbackAdapter) target).onResult(value, payload);
                break;
        }
    }

    /**
     * The parameter order differs from the field order: mode arrives last but is stored in a.
     */
    public PayloadDispatchRunnable(Object target, int value, Object payload, int mode) {
        this.a = mode;
        this.b = value;
        this.c = target;
        this.d = payload;
    }
}
