/*
 * Keeps a persistent count of shown app-open ads in AppSettings, increased each time one appears.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import storage.AppSettings

class AppOpenAdManagerSettings {
    private val settings = AppSettings()

    var countOfAppOpenShown: Int
        get() = settings.getInt(0, SETTING_COUNT_OF_APP_OPEN_SHOWN)
        private set(value) {
            settings.setInt(value, SETTING_COUNT_OF_APP_OPEN_SHOWN)
        }

    fun notifyAppOpenShown() {
        // Reads the stored value, adds one and writes it back through the private setter.
        countOfAppOpenShown ++
    }

    companion object {
        private const val SETTING_COUNT_OF_APP_OPEN_SHOWN = "app_open_shown_count"
    }
}
