package app.core.features.ads.config

import app.common.features.ads.placement.StickyPlacements

/**
 * Placement ids of the two AddApptr banner sizes, as AdConfigController.init created them.
 */
object AdPlacement {
    fun smallPlacementId(): Int = StickyPlacements.smallBanner

    fun largePlacementId(): Int = StickyPlacements.largeBanner
}
