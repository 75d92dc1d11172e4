/*
 * Wraps a list of route POI models with four empty float-keyed TreeMaps, which data-class equality
 * and copy ignore.
 */
package app.route.poi2

import java.util.TreeMap

data class RouteExtendedPoiModel(
    val routePoiModels: List<RoutePoiModel>) {

    val distanceColorsB: TreeMap<Float, Int> = TreeMap()
    val distanceColorsC: TreeMap<Float, Int> = TreeMap()
    val distanceColorsD: TreeMap<Float, Int> = TreeMap()
    val distanceColorsE: TreeMap<Float, Int> = TreeMap()

}
