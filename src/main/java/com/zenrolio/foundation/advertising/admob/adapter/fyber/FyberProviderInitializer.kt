/*
 * Registers, when configure runs, a non-high-priority SDK initializer with AdapterRegistry; its
 * suspend initialize call allows the com.fyber and com.digitalturbine packages, and its cancel
 * callback does nothing.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber

import android.content.Context
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import unnamed.AdapterRegistry
import unnamed.SdkInitializer

class FyberProviderInitializer : AdProviderInitializer() {

    override fun configure(context: Context) {
        AdapterRegistry.register(
            highPriority = false,
            initializer = object : SdkInitializer {
                override suspend fun initialize() {
                    AdapterRegistry.allowPackages("com.fyber", "com.digitalturbine")
                }

                override fun onCanceled() {
                }
            }
        )
    }
}
