/*
 * Supplies app-open ad units whose id can be replaced by a remote config value. At construction it
 * restores the last saved value from ConfigValueStore under remoteConfigKey, then starts a
 * RemoteFetch. On success the fetch stores the fetched string in memory and in the store and logs
 * an event; timeouts and errors only log. Units from createAdUnit read the current value on every
 * getAdUnitId call and fall back to the constructor id when it is null or blank.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.AppOpenAdUnit
import unnamed.ConfigValueStore
import unnamed.FetchConfig
import unnamed.LoadResult
import unnamed.LogSink
import unnamed.RemoteConfigLoadResult
import unnamed.RemoteFetch

internal class AdMobRemoteConfigAppOpenAdConfiguration(
    private val adUnitId: String,
    frequencyCapSeconds: Int = 60,
    minBackgroundDurationSeconds: Int = 0,
    remoteConfigKey: String = "appopen_id",
) : AdMobAppOpenAdConfiguration(
    adUnitId = adUnitId,
    frequencyCapSeconds = frequencyCapSeconds,
    minBackgroundDurationSeconds = minBackgroundDurationSeconds
) {
    /**
     * Kept through DebugExposedProperty under remoteConfigKey, with adUnitId also passed to it;
     * null or blank makes units use the constructor id.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(
        remoteConfigKey,
        adUnitId
    )

    init {
        val prefs = ConfigValueStore()
        // The default is null, so with no saved value the constructor id stays in use until a
        // fetch completes.
        updatedAdUnitId = prefs.load(remoteConfigKey, null)
        val requestConfig = FetchConfig()
        RemoteFetch(requestConfig).apply {
            // A 12-hour minimum interval and a 30-second timeout are set before invoke() starts
            // the fetch.
            minInterval = 12.toDuration(DurationUnit.HOURS)
            timeout = 30.toDuration(DurationUnit.SECONDS)
            // The cast requires a RemoteConfigLoadResult, and any other LoadResult type throws
            // ClassCastException. The fetched value is saved even if it is blank; createAdUnit
            // then treats it as absent.
            onComplete = { result: LoadResult ->
                val value = (result as RemoteConfigLoadResult).remoteConfig.getString(remoteConfigKey)
                updatedAdUnitId = value
                prefs.save(remoteConfigKey, value)

                RemoteConfigEvents.fetchComplete(remoteConfigKey, value).also(LogSink::logEvent)
            }
            onTimeout = {
                RemoteConfigEvents.fetchTimeout(remoteConfigKey).also(LogSink::logEvent)
            }
            onError = { exception: Throwable ->
                RemoteConfigEvents.fetchError(remoteConfigKey)
                    .also(LogSink::logEvent)

            }
        }.invoke()
    }

    override fun createAdUnit(): AppOpenAdUnit {
        return object : AdMobAppOpenAdUnit() {
            override fun getAdUnitId(): String {
                // The value is read at call time, so a fetch that completes after the unit was
                // created still applies. For example, "" or "  " falls back to adUnitId.
                return updatedAdUnitId?.takeIf { it.isNotBlank() }
                    ?: this@AdMobRemoteConfigAppOpenAdConfiguration.adUnitId
            }
        }
    }
}
