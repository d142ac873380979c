// Stand-in for Firebase Remote Config's ConfigFetchHandler (com.google.firebase:firebase-config, not served).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class ConfigFetchHandler {

    /**
     * The fetch's continuation once the fetched values are cached: completes with the fetch
     * response.
     */
    public static Task b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    /**
     * A fetch's continuation once the cached values are read: nothing is fetched from the server
     * here, so it completes with an empty fetch response whatever the custom headers.
     */
    public static Task d(ConfigFetchHandler handler, Map customHttpHeaders, Task cachedConfigTask) {
        return Tasks.forResult(new FetchResponse());
    }

    public static final class FetchResponse {
    }
}
