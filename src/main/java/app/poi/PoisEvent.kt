/*
 * Carries a list of points of interest as one event.
 */
package app.poi

import app.events2.Poi

class PoisEvent(
    val pois: List<Poi>,
)
