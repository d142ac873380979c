/*
 * Declares four fetch overloads, keyed by a resource with a Uri or string source, or by a name;
 * three take a Continuation.
 */
package unnamed;

import android.net.Uri;

import ads_mobile_sdk.r31;
import ads_mobile_sdk.w21;

public interface DataFetcher {
    Object fetch(r31 resource, Uri uri, Continuation continuation);

    Object fetch(r31 resource, String source, Continuation continuation);

    Object fetch(String name, FetchKey fetchKey, w21 options);

    Object fetch(String name, FetchRequest request, Continuation continuation);
}
