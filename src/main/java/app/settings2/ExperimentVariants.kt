/*
 * Shared map with no synchronization, keyed by the config object itself. It is consulted both when
 * a fetched value is stored and when a stored value is applied.
 */
package app.settings2

import abtest.interstitial.InterstitialLogicConfig

/**
 * The variant names each experiment config may take. A config with no entry takes part in no
 * experiment.
 */
object ExperimentVariants {

    val registry: MutableMap<Any, List<String>> = HashMap()

    /**
     * Puts the stored variant in force. A stored name that is not among the config's registered
     * variants, or none at all, leaves no variant assigned.
     */
    fun applyCached(config: InterstitialLogicConfig) {
        val stored = config.store.getString("variant")
        // A missing registry entry reads as an empty list, so every name is rejected and variant
        // becomes null.
        config.variant = stored?.takeIf { it in registry[config].orEmpty() }
    }
}
