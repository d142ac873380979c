/*
 * Identifies a provider entry by its provider, optional label and policy, using value equality
 * over those three fields and a matching hash so that keys work in hash-based maps and sets.
 */
package app.keys

import model.Policy
import model.Provider

class ProviderKey(
    val provider: Provider,
    val label: String?,
    val policy: Policy
) : KeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderKey) return false
        return provider == other.provider
            && label == other.label
            && policy == other.policy
    }

    override fun hashCode(): Int {
        var hash = provider.hashCode()
        hash = hash * 31 + (label?.hashCode() ?: 0)
        hash = hash * 31 + policy.hashCode()
        return hash
    }
}
