/*
 * Mutable result for one alternative; the diffs are current minus alternative, so positive values
 * favor the alternative.
 */
package navigation.detour

import app.navigation.point.GeoPoint

class DetourRoute {
    var timeDiff: Double = 0.0
    var distanceDiff: Double = 0.0
    var detourDistance: Double = 0.0
    var detourManeuvers: Int = 0
    var currentManeuvers: Int = 0
    var toDetour: Double = 0.0
    var resolvedPoint: GeoPoint? = null
    var valid: Boolean = true
    var routeId: Long = 0
}
