// Stand-in for an internal class of Google's next-gen Mobile Ads SDK (ads_mobile_sdk.vf0, not served): the SDK's components; w gives the coroutine context views are built in.
package ads_mobile_sdk;

import java.util.function.Supplier;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class vf0 {
    /** Views are built on the main thread. */
    public final Supplier<CoroutineContext> w = Dispatchers::getMain;
}
