/*
 * Holds a placement's numeric id, name, default flag and optional na settings; subclasses inherit
 * matching by id and printing by name only.
 */
package com.ironsource.mediationsdk.model

import com.ironsource.na

abstract class BasePlacement(val placementId: Int = 0,
                             val placementName: String,
                             val isDefault: Boolean = false,
                             val placementAvailabilitySettings: na? = null) {
    /**
     * Check id
     *
     * @param placementId
     * @return true if the placement id equals.
     */
    fun isPlacementId(placementId: Int): Boolean {
        // Matches on the id alone, so the name and default flag play no part.
        return this.placementId == placementId;
    }

    override fun toString(): String {
        return "placement name: $placementName"
    }
}
