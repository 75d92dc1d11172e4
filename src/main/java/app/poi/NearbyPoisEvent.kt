/*
 * Carries nearby points of interest; fromNearby defaults to false when omitted.
 */
package app.poi

import app.events2.Poi

class NearbyPoisEvent(
    val pois: List<Poi>,
    val fromNearby: Boolean = false
)
