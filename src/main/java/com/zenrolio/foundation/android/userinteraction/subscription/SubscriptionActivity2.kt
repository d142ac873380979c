/*
 * Shows the second subscription flow from a SubscriptionConfig2 extra. Night mode, theme and
 * transparent edge-to-edge system bars are set from that config before the base creation, and on
 * first creation one SubscriptionFragment carrying the config is added. Finishing posts finished
 * and dismiss events, and activity results are forwarded to the fragment in the container.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.commit
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2
import events.EventHub
import zenvetec.mirror.free.R
import subscriptionflow.Subscription2TypeEvent
import subscriptionflow.SubscriptionDismissEvent
import subscriptionflow.SubscriptionFinishedEvent
import subscriptionflow.SubscriptionFragment

class SubscriptionActivity2 : BaseActivity(R.layout.activity_subscription2) {

    private val config: SubscriptionConfig2 by lazyExtra(KEY_CONFIG)

    override fun finish() {
        EventHub.notify(SubscriptionFinishedEvent)
        EventHub.notify(SubscriptionDismissEvent)
        super.finish()
    }

    /**
     * Night mode, theme and edge-to-edge styling all come before super.onCreate so the window and
     * inflated views use them; the light style passes black as its dark scrim.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.localNightMode =
            if (config.darkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO

        setTheme(config.theme)
        val systemBarStyle = if (config.darkTheme) {
            SystemBarStyle.dark(Color.TRANSPARENT)
        } else {
            SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK)
        }

        enableEdgeToEdge(
            statusBarStyle = systemBarStyle,
            navigationBarStyle = systemBarStyle
        )
        super.onCreate(savedInstanceState)

        // Only on first creation, since the fragment manager restores the fragment after
        // recreation and a second add would duplicate it.
        if (savedInstanceState == null) {
            EventHub.notify(Subscription2TypeEvent(config.type))

            supportFragmentManager.commit {
                val newFragment = SubscriptionFragment().also {
                    it.config = config
                }
                add(R.id.fragment_container, newFragment)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to whichever fragment sits in the container; nothing is forwarded
        // when the container is empty.
        supportFragmentManager
            .findFragmentById(R.id.fragment_container)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
    }

}
