// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (com.google.firebase:firebase-config, not served): the client of the realtime config update stream, which is never opened here.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigRealtimeHttpClient {

    /**
     * The stream's continuation once the connection and auth token tasks are done: no realtime
     * connection exists here, so it completes with none (null).
     */
    public static Task a(ConfigRealtimeHttpClient client, Task connectionTask, Task completedTask) {
        return Tasks.forResult(null);
    }
}
