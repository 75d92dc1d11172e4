/*
 * Reports whether any entry is a speed-limit point of interest; an empty list gives false.
 */
package app.map.poi2

import app.events2.Poi
import app.poi.speedchecker.SpeedLimitPoi

object PoiFilter {

    fun containsSpecialPoi(pois: List<Poi>): Boolean {

        var contains = false
        if (pois.isNotEmpty()) {
            // The scan never stops early, so every element is checked.
            pois.forEach {
                if (it is SpeedLimitPoi) {
                    contains = true
                }
            }
        }
        return contains
    }

}
