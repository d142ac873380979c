/*
 * An interstitial placement that passes all four constructor arguments unchanged to BasePlacement
 * and adds no members of its own.
 */
package com.ironsource.mediationsdk.model

import com.ironsource.na

class InterstitialPlacement(placementId: Int, placementName: String, isDefault: Boolean,
                        placementAvailabilitySettings: na?) : BasePlacement(
    placementId = placementId,
    placementName = placementName,
    isDefault = isDefault,
    placementAvailabilitySettings = placementAvailabilitySettings
)
