// Stand-in for Firebase Remote Config's ConfigFetchHandler (com.google.firebase:firebase-config, not served).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigFetchHandler {

    /**
     * The fetch's continuation once the fetched values are cached: completes with the fetch
     * response.
     */
    public static Task b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    public static final class FetchResponse {
    }
}
