package app.common.features.ads.placement

/**
 * Told by the ads module when a placement has an ad ready to show.
 */
interface PlacementCallback {
    fun onAdAvailable(placementId: Int)
}
