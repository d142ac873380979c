/*
 * One shared instance keeps the latest ad per placement in a concurrent map and broadcasts changes
 * on a shared flow. The ad layer calls publish and remove. Screens collect commands, filter them
 * by placement and call trackIncomingAds when they appear. Loaded ads are announced only for
 * placements that have been tracked, while removals are announced for every placement.
 */
package unnamed

import com.zenrolio.foundation.advertising.provider.content.NativeAdInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands loaded native ads to the screens that show them. The ad layer publishes an ad for a
 * placement; screens follow commands and pick the ads of their placements. A screen that starts
 * following later learns of the held ad through trackIncomingAds.
 */
class NativeAdController private constructor() {

    sealed class Command(val placement: AdPlacement) {
        class OnAdLoaded(placement: AdPlacement, val nativeAdInfo: NativeAdInfo) : Command(placement)

        class OnAdRemoved(placement: AdPlacement) : Command(placement)
    }

    /**
     * The ad held for a placement.
     */
    class AdSlot(val nativeAdInfo: NativeAdInfo?)

    /**
     * The ads currently held, by placement.
     */
    val ads: MutableMap<AdPlacement, AdSlot> = ConcurrentHashMap()

    private val trackedPlacements: MutableSet<AdPlacement> = ConcurrentHashMap.newKeySet()

    /**
     * There is no replay, so a command emitted while nobody collects is lost; this is why
     * trackIncomingAds announces the held ad again. The extra buffer lets tryEmit succeed without
     * suspending while collectors lag by up to 8 commands.
     */
    private val commandFlow = MutableSharedFlow<Command>(extraBufferCapacity = 8)

    val commands: Flow<Command> = commandFlow.asSharedFlow()

    /**
     * A screen of this placement is showing: ads published for it are announced, and an ad
     * already held is announced at once.
     */
    fun trackIncomingAds(placement: AdPlacement) {
        trackedPlacements.add(placement)
        ads[placement]?.nativeAdInfo?.let { commandFlow.tryEmit(Command.OnAdLoaded(placement, it)) }
    }

    /**
     * Called by the ad layer when an ad for placement has loaded.
     */
    fun publish(placement: AdPlacement, nativeAdInfo: NativeAdInfo) {
        ads[placement] = AdSlot(nativeAdInfo)
        if (placement in trackedPlacements) {
            commandFlow.tryEmit(Command.OnAdLoaded(placement, nativeAdInfo))
        }
    }

    /**
     * Called by the ad layer when the ad of placement may no longer be shown.
     */
    fun remove(placement: AdPlacement) {
        // The removed ad is told it was closed before screens hear of the removal. Removing a
        // placement that holds no ad still emits OnAdRemoved.
        ads.remove(placement)?.nativeAdInfo?.onAdClosed()
        commandFlow.tryEmit(Command.OnAdRemoved(placement))
    }

    companion object {
        @JvmStatic
        val instance: NativeAdController = NativeAdController()
    }
}
