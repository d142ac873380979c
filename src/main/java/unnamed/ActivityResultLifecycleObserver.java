/*
 * Ties a result callback to its owner's lifecycle. On start, it registers the callback and
 * contract with the registry and delivers any result that was waiting. On stop, it drops only the
 * callback. On destroy, it unregisters the key. A waiting result can be held in two forms: an
 * already parsed object, or a parceled result that the contract still has to parse.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.HashMap;

public final class ActivityResultLifecycleObserver implements StateChangeObserver {

    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ActivityResultLifecycleObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleHolder owner, LifecycleEvent event) {
        boolean equals = LifecycleEvent.ON_START.equals(event);
        String key = this.key;
        ResultRegistry registry = this.registry;
        if (equals) {
            HashMap map = registry.keyToCallback;
            HashMap registered = map;
            ResultContract contract = this.contract;
            ResultCallback callback = this.callback;
            Bundle parsedResult = registry.pendingResults;
            // Registration comes before delivery, so the registry holds the callback under this
            // key while started.
            registered.put(key, new CallbackAndContract(contract, callback));
            // The parsed result is removed before the callback runs, so it is delivered only once.
            if (registry.parsedPendingResults.containsKey(key)) {
                Object obj = registry.parsedPendingResults.get(key);
                registry.parsedPendingResults.remove(key);
                callback.onActivityResult(obj);
            }
            // getParcelable returns null when nothing is stored under the key. A stored result is
            // removed first, then parsed with the contract from its two fields, and only then
            // passed to the callback.
            ActivityResult parceledResult = (ActivityResult) parsedResult.getParcelable(key);
            if (parceledResult != null) {
                parsedResult.remove(key);
                callback.onActivityResult(contract.parseResult(parceledResult.a, parceledResult.b));
                return;
            }
            return;
        }
        // Stop removes the callback entry but leaves the key registered; only destroy unregisters
        // the key itself.
        if (LifecycleEvent.ON_STOP.equals(event)) {
            registry.keyToCallback.remove(key);
            return;
        }
        if (LifecycleEvent.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
