package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * The ad commands of the given placements only.
 */
class PlacementCommandFlow(
    upstream: Flow<NativeAdController.Command>,
    placements: List<AdPlacement>,
) : Flow<NativeAdController.Command> by upstream.filter({ it.placement in placements })
