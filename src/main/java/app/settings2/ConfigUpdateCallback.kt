/*
 * Expects the remote-config client as its argument, as the fetched and activated stages deliver
 * it. Any other value fails the cast.
 */
package app.settings2

import abtest.interstitial.InterstitialLogicConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Takes the config's variant from the remote-config client once the fetch has come back: a value
 * naming one of the registered variants is stored, the attempt is recorded, and the stored
 * variant is put in force.
 */
class ConfigUpdateCallback(
    private val config: InterstitialLogicConfig,
    private val lifecycle: ServiceSettings.Lifecycle,
) : (Any?) -> Unit {

    override fun invoke(client: Any?) {
        val value = (client as FirebaseRemoteConfig).getString(config.configName)
        // Any other value, the empty default included, keeps the variant stored before.
        if (value in ExperimentVariants.registry[config].orEmpty()) {
            // This is written before applyCached reads it back, and apply updates the in-memory
            // values at once, so the read sees it. For example, with A and B registered, a fetched
            // B is stored and put in force, while a fetched C keeps the earlier choice.
            config.store.putString("variant", value)
        }
        // Recorded whether or not the fetched value was accepted.
        config.store.putBoolean("fetch_attempted", true)
        ExperimentVariants.applyCached(config)
        lifecycle.updated(config.configName, config.variant)
    }
}
