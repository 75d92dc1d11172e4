package app.common.features.ads.placement

/**
 * Ids of the two sticky banner placements; AdConfigController.init stores them once AATKit has
 * created the placements, -1 before that.
 */
object StickyPlacements {
    var smallBanner: Int = -1
    var largeBanner: Int = -1
}
