/*
 * A Poi that also exposes a speed limit as an integer.
 */
package app.poi.speedchecker

import app.events2.Poi

interface SpeedLimitPoi : Poi {

    val speedLimit: Int
}
