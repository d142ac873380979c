/*
 * Application entry point that, on creation, wires Play Billing for the single no-ads product into
 * the shared profile state and then prepares the interstitial-logic experiment. The experiment
 * gets a preferences store named after its config, and a new-user flag is recorded once. After
 * that, the app either applies cached variants or starts a remote config fetch with an optional
 * timeout. Finally, DecodeCacheInitializer is launched on the IO dispatcher. The class also
 * supplies the purchase screen configuration and appends a crash classifier to the exception
 * handlers.
 */
package zenvetec.mirror

import abtest.interstitial.InterstitialLogicConfig
import app.abtest.SharedPrefsStore
import app.diagnostics.DecodeCacheInitializer
import app.diagnostics.MultiTypeHandler
import app.mediastore.ImageConstantsProvider
import app.remoteconfig.FetchCallback
import app.remoteconfig.FetchRequest
import app.remoteconfig.FetchTimeoutAction
import app.remoteconfig.RemoteConfigFetcher
import app.settings2.ConfigUpdateCallback
import app.settings2.ExperimentVariants
import app.settings2.ServiceSettings
import app.tasks.DeferredAction
import app.billing.sync.CallbackAdapter
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfigProvider
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseFlowConfig
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct
import com.zenrolio.foundation.applicationmanagement.market.Product
import formatting.NamePartFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppApplication
import unnamed.CrashClassifier
import unnamed.DefaultPreferencesStore
import unnamed.InstallCallbackAdapter
import unnamed.PlayBillingStore
import unnamed.ProductCatalog
import unnamed.ProfileState
import unnamed.PurchaseRules
import utils.ActivityUtils
import zenvetec.mirror.free.R
import kotlin.time.Duration

class MirrorApp : AppApplication(), ImageConstantsProvider, PurchaseConfigProvider {

    companion object {
        val launchCount: Int = 0

        /** Play product id of the one product the app sells: the removal of ads. */
        const val NO_ADS_PRODUCT_ID = "no_ads"
    }

    /** The purchase screen (drawer upgrade item, feedback and rating screens) sells the no-ads product. */
    override fun getConfig(): PurchaseFlowConfig =
        PurchaseFlowConfig(PlayBillingStore::class.java, InAppProduct.Purchase(NO_ADS_PRODUCT_ID), R.string.app_name)

    /**
     * Billing set-up: the profile's product store is Play Billing over the no-ads product, and the
     * purchase record is kept in the app's preferences; the status recorded so far is published.
     */
    private fun setUpBilling() {
        val noAds = Product.Purchase(NO_ADS_PRODUCT_ID)
        val profile = ProfileState.instance
        val purchases = PurchaseRules(DefaultPreferencesStore())
        val store = PlayBillingStore(ProductCatalog(listOf<Product>(noAds), noAds, emptyList()), purchases)
        profile.productProvider = store
        profile.store = purchases
        // The listener wraps the same ProfileState whose fields were just set, so billing events
        // reach that profile.
        store.setListener(InstallCallbackAdapter(profile))
        profile.notifyChanged()
    }

    override fun registerExceptionHandlers() {
        super.registerExceptionHandlers()
        // Added after the inherited handlers have been registered, so it follows them in the list
        // named c.
        exceptionHandler.c.add(CrashClassifier(0))
    }

    override fun onCreate() {
        super.onCreate()
        // Billing is wired before the experiment work, so the profile already has its store when
        // anything below runs.
        setUpBilling()
        val serviceSettings = ServiceSettings(this)
        val config = InterstitialLogicConfig
        val client = serviceSettings.client
        val registered = ExperimentVariants.registry[config]
        val lifecycle = serviceSettings.lifecycle
        // The experiment work runs only when the registry holds a non-empty entry for this config.
        // A missing or empty entry skips straight to the coroutine launch.
        if (!registered.isNullOrEmpty()) {
            // Preferences file name: the config name split into words and joined with underscores
            val prefsName = Regex("(?=[\\p{Lu} _])").split(config.configName)
                .filter { !it.isBlank() }
                .joinToString("_", transform = NamePartFormatter(3))
            // The split is zero-width before each uppercase letter, space or underscore. For "Ad
            // Rate", the pieces include "Ad", " " and "Rate". The blank ones are dropped, and each
            // remaining part passes through NamePartFormatter before the parts are joined with
            // underscores.
            val store = SharedPrefsStore(serviceSettings.context, prefsName)
            // Must be assigned before the reads and writes below, because they go through
            // config.store.
            config.store = store
            // Written only when absent, so the first recorded value for this preferences file is
            // kept.
            if (!store.preferences.contains("new_user")) {
                config.store.putBoolean("new_user", ActivityUtils.isNewUser())
            }
            val fetchAttempted = config.store.getBoolean("fetch_attempted")
            // Fetch only when no attempt has been recorded yet
            if (fetchAttempted) {
                // Applies the cached variants instead of starting a fetch.
                ExperimentVariants.applyCached(config)
            } else {
                val fetcher = RemoteConfigFetcher(client)
                val fetchInterval = serviceSettings.fetchInterval
                val fetchTimeout = serviceSettings.fetchTimeout
                val onComplete = MultiTypeHandler(lifecycle, 9)
                val onError = MultiTypeHandler(lifecycle, 10)
                // Fetched and activated results go to two separate ConfigUpdateCallback instances
                // on the same config and lifecycle.
                val onFetched = ConfigUpdateCallback(config, lifecycle)
                val onActivated = ConfigUpdateCallback(config, lifecycle)
                val defaults = fetcher.defaults
                val executor = fetcher.executor
                val callbackExecutor = fetcher.callbackExecutor
                val coordinator = fetcher.coordinator
                // Bundles the interval and the defaults with three FetchCallbacks that run on the
                // coordinator's callback executor, plus a completion adapter.
                val request = FetchRequest(
                    fetchInterval,
                    defaults,
                    FetchCallback(coordinator, callbackExecutor, onFetched, 0),
                    FetchCallback(coordinator, callbackExecutor, onActivated, 1),
                    FetchCallback(coordinator, callbackExecutor, onError, 2),
                    CallbackAdapter(1, callbackExecutor, onComplete)
                )
                // A timer is armed only for a positive timeout, so a zero or negative setting
                // means no timer. It is posted before the fetch is handed to the executor.
                if (fetchTimeout > Duration.ZERO) {
                    coordinator.handler.postDelayed(
                        FetchTimeoutAction(coordinator, request),
                        fetchTimeout.inWholeMilliseconds
                    )
                }
                executor.execute(DeferredAction(7, coordinator, request))
            }
        }
        // Runs on every start, whether or not the experiment branch ran.
        CoroutineScope(Dispatchers.IO).launch(block = DecodeCacheInitializer(2, null))
    }
}
