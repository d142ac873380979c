/*
 * Cleans up after a Custom Tabs session client whose process dies. Android calls binderDied when
 * the watched binder dies; under a lock on the service's a object, it unlinks the recipient stored
 * there for the session callback's binder and removes that entry, so the service stops tracking
 * the dead client.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;

import java.util.NoSuchElementException;

public final class CustomTabsDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceStub holder;
    public final SessionToken callback;

    public CustomTabsDeathRecipient(ServiceStub holder, SessionToken callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void binderDied() {
        ServiceStub stub = this.holder;
        SessionToken token = this.callback;
        CustomTabsService customTabsService = stub.service;
        try {
            synchronized (customTabsService.a) {
                IInterface iInterface = token.callbackInterface;
                // A session without a callback interface has no binder, so there is nothing to
                // unlink.
                IBinder asBinder = iInterface == null ? null : iInterface.asBinder();
                if (asBinder != null) {
                    // unlinkToDeath throws NoSuchElementException when that recipient is not
                    // linked; the catch below ignores it, and in that case the remove is skipped.
                    asBinder.unlinkToDeath((IBinder.DeathRecipient) customTabsService.a.get(asBinder), 0);
                    customTabsService.a.remove(asBinder);
                }
            }
        } catch (NoSuchElementException unused) {
        }
    }
}
