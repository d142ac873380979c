/*
 * Forwards every broadcast it receives to the held callback's handleBroadcast, ignoring the
 * context and the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CallbackReceiver extends BroadcastReceiver {
    public final CallbackHolder callback;

    public CallbackReceiver(CallbackHolder callback) {
        this.callback = callback;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.callback.handleBroadcast();
    }
}
