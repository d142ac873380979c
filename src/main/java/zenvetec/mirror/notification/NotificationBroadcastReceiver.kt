/*
 * Handles the notification's flashlight enable and disable broadcasts. Each action moves the
 * flashlight to its target state only if it is not already there, then logs a click event with an
 * "Enabled" parameter. Other actions are ignored and not logged.
 */
package zenvetec.mirror.notification

import analytics.AnalyticsEvent2
import analytics.AnalyticsParam
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import flashlight.FlashlightState
import logging.Logging
import logging.ParameterList

class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        when (action) {
            "com.zenrolio.flashlight.enable" -> {
                // The guard skips a redundant state change when the flashlight is already on, but
                // the click is still logged.
                if (!FlashlightState.enabled) {
                    FlashlightState.setEnabled(0L, true)
                }

                val parameters = ParameterList()
                parameters.params.add(AnalyticsParam("Enabled", true))
                val list = parameters.build()
                Logging.logEvent(AnalyticsEvent2("NotificationFlashlightButtonClick", *list.toTypedArray()))
            }

            "com.zenrolio.flashlight.disable" -> {
                // The same guard applies here: the flashlight is switched off only when it is on,
                // and the click is logged either way.
                if (FlashlightState.enabled) {
                    FlashlightState.setEnabled(0L, false)
                }

                val parameters = ParameterList()
                parameters.params.add(AnalyticsParam("Enabled", false))
                val list = parameters.build()
                Logging.logEvent(AnalyticsEvent2("NotificationFlashlightButtonClick", *list.toTypedArray()))
            }
        }
    }

    companion object
}
