/*
 * Builds the polyline for a maneuver arrow and sends it, with the next step's nearby
 * intersections, to the listener. The polyline is threshold of the current step leading into the
 * maneuver, then the maneuver location, then threshold of the next step. Cut points are placed by
 * offsetPoint, which takes a Vincenty bearing and projects along it with the spherical formula in
 * destinationPoint. The trim, filter and validity helpers shorten or check intersection lists
 * using bearing differences and distances to RouteSegment lines. The listener must be set before
 * buildArrowEvent, or the built event is dropped.
 */
package navigation.arrow

import app.geo.snap.RouteSegment
import app.geo.util.GeoCalculator
import app.geo.util.MathUtils
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.ManeuverType
import app.navigation.route.RoutePoint
import app.navigation.route.RouteStep
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class ArrowBuilder {

    fun interface ArrowListener {
        fun onArrow(event: NaviArrowEvent)
    }

    var listener: ArrowListener? = null
    /**
     * Length of arrow kept on each side of the maneuver; haversine results are compared with it
     * directly, and offsetPoint divides it by 1000 for destinationPoint.
     */
    private val threshold = 20 //meters
    private val maneuverTypes: MutableList<ManeuverType> = mutableListOf(
        ManeuverType.ROUNDABOUT_UTURN,
        ManeuverType.ROUNDABOUT_RIGHT,
        ManeuverType.ROUNDABOUT_STRAIGHT,
        ManeuverType.ROUNDABOUT_LEFT,
        ManeuverType.ROUNDABOUT_UTURN
    )

    /**
     * Spherical destination formula: projects from the start point along a bearing in degrees for
     * a distance in kilometres, turning that distance into an angle in radians.
     */
    private fun destinationPoint(
        latitude: Double,
        longitude: Double,
        bearing: Double,
        distance: Double
    ): GeoPoint {
        val latRad = MathUtils.toRadians(latitude)
        // Earth's radius in km
        val angularDistance = distance / 6371

        val destLatRad = asin(
            sin(latRad) * cos(angularDistance) + cos(latRad) * sin(angularDistance) * cos(
                MathUtils.toRadians(bearing)
            )
        )

        val destLonRad = MathUtils.toRadians(longitude) + atan2(
            sin( MathUtils.toRadians(bearing)) * sin(angularDistance) * cos(latRad),
            cos(angularDistance) - sin(latRad) * sin(destLatRad)
        )

        val destLat = MathUtils.toDegrees(destLatRad)
        val destLon = MathUtils.toDegrees(destLonRad)

        return SimpleGeoPoint(destLat, destLon)
    }

    /**
     * Returns the point that lies offset metres from originalPoint toward prevPoint, so a cut
     * lands on the segment between them.
     */
    private fun offsetPoint(originalPoint: GeoPoint, prevPoint: GeoPoint, offset: Double) : GeoPoint {
        var bearing = GeoCalculator.vincentyBearing(originalPoint,prevPoint).toDouble()
        //Move along the bearing between points
        return destinationPoint(originalPoint.latitude,originalPoint.longitude,
            bearing,offset/1000)
    }

    /**
     * Keeps the first two entries, then appends more until a point's bearing and the two before it
     * all differ by under 6. For ROUNDABOUT_LEFT and ROUNDABOUT_UTURN the flag starts false, so
     * the third entry is always kept. Example: bearings 90, 45, 44, 43 give 90, 45, 44, because at
     * 43 both differences are 1.
     */
    private fun filterIntersections(
        lookaheadIntersections: List<RoutePoint>,
        type: ManeuverType
    ): List<RoutePoint> {
        var maneuverFound = type != ManeuverType.ROUNDABOUT_LEFT && type != ManeuverType.ROUNDABOUT_UTURN
        if(lookaheadIntersections.size < 2) {
            return lookaheadIntersections
        }
        val filtered = mutableListOf<RoutePoint>()
        filtered.add(lookaheadIntersections.first())
        filtered.add(lookaheadIntersections[1])
        for(i in 2 until lookaheadIntersections.size) {
            val oldPoint = lookaheadIntersections[i-2]
            val prevPoint = lookaheadIntersections[i-1]
            val nextPoint = lookaheadIntersections[i]
            if (abs(
                    prevPoint.bearings[prevPoint.index]
                            - nextPoint.bearings[nextPoint.index]
                ) < 6) {
                if(abs(
                        prevPoint.bearings[prevPoint.index]
                                - oldPoint.bearings[oldPoint.index]
                    ) < 6 && maneuverFound
                ) {
                    break
                }
            }
            filtered.add(nextPoint)
            maneuverFound = true
        }
        return filtered
    }

    /**
     * Returns the list unchanged when it has fewer than five entries or the type is
     * ROUNDABOUT_STRAIGHT. Otherwise it drops at most two trailing entries, so at least three
     * remain.
     */
    fun trimManeuverIntersections(
        intersectionsAroundManuever: List<RoutePoint>, maneuverType: ManeuverType):
            List<RoutePoint> {
        if(intersectionsAroundManuever.size < 5 ||
            maneuverType == ManeuverType.ROUNDABOUT_STRAIGHT) {
            return intersectionsAroundManuever
        }
        val trimmed = ArrayList(intersectionsAroundManuever)
        val lastIntersection = intersectionsAroundManuever.last()
        val secondToLast = intersectionsAroundManuever[intersectionsAroundManuever.size-2]
        val thirdToLast = intersectionsAroundManuever[intersectionsAroundManuever.size-3]
        // When the second-to-last entry lies within 6 of the line from third-to-last to last, the
        // last entry goes, and the second-to-last goes too unless the type is ROUNDABOUT_UTURN.
        if(RouteSegment(thirdToLast.location, lastIntersection.location)
                .distanceTo(secondToLast.location) < 6) {
            trimmed.removeAt(trimmed.size-1)
            if (maneuverType != ManeuverType.ROUNDABOUT_UTURN) {
                trimmed.removeAt(trimmed.size - 1)
            }
        } else {
            // Otherwise only a last entry more than 40 from its neighbour is dropped.
            if(GeoCalculator.haversineDistanceTo(lastIntersection.location, secondToLast.location) > 40) {
                trimmed.removeAt(trimmed.size - 1)
            }
        }

        return trimmed

    }


     /**
      * Both steps need non-empty point lists, since first() and points[0] throw on empty lists.
      */
     fun buildArrowEvent(step: RouteStep, nextStep: RouteStep) {
        val maneuver = step.maneuver
        val lookAheadIntersections = mutableListOf<RoutePoint>()
        // Takes next-step intersections in order while each is under 130 from the maneuver; the
        // first one farther away ends the scan even if later ones are closer.
        for(intererstion in nextStep.intersections) {
            if(GeoCalculator.haversineDistanceTo(maneuver.location, intererstion.location) < 130.0) {
                lookAheadIntersections.add(intererstion)
            } else {
                break
            }
        }
        val lookAheadPoints = mutableListOf<GeoPoint>()
        val reversedStep = step.points.reversed()
        // Walks the step backwards from its last point, starting with that point's gap to the
        // maneuver.
        var cumulativeDistance = GeoCalculator.haversineDistanceTo(reversedStep.first(), maneuver.location)
        if(cumulativeDistance <= threshold) {
            lookAheadPoints.add(reversedStep.first())
            for(i in 1 until reversedStep.size) {
                val distance = GeoCalculator.haversineDistanceTo(reversedStep[i],reversedStep[i-1])
                cumulativeDistance += distance
                if(cumulativeDistance > threshold) {
                    // On overshoot the cut goes on the segment from i-1 toward i, at the distance
                    // still missing. Example: last point 8 away, next gap 15, total 23; the cut is
                    // 15 − 3 = 12 past point i-1, making 20 in all.
                    lookAheadPoints.add(0,offsetPoint(reversedStep[i-1],reversedStep[i],distance - (cumulativeDistance-threshold)))
                    break
                } else {
                    // Inserting at index 0 keeps the backward walk in travel order.
                    lookAheadPoints.add(0, reversedStep[i])
                }
            }
        } else {
            // The step already ends more than threshold from the maneuver, so a single point
            // threshold toward its last point is used instead.
            val offsetPoint = offsetPoint(maneuver.location, reversedStep.first(), threshold.toDouble())
            lookAheadPoints.add(0,offsetPoint)
        }
        lookAheadPoints.add(maneuver.location)
        // Forward run repeats the backward logic on nextStep; its first point is added even if it
        // is already beyond threshold.
        var nextStepDistance = GeoCalculator.haversineDistanceTo(nextStep.points[0], maneuver.location)
        lookAheadPoints.add(nextStep.points[0])
        for(i in 1 until nextStep.points.size) {
            val distance = GeoCalculator.haversineDistanceTo(
                nextStep.points[i],
                nextStep.points[i - 1]
            )
            nextStepDistance += distance
            //Add extra length of lookahead
            if(nextStepDistance > threshold) {
                lookAheadPoints.add(offsetPoint(nextStep.points[i-1],nextStep.points[i],distance - (nextStepDistance-threshold)))
                break
            } else {
                lookAheadPoints.add(nextStep.points[i])
            }
        }
        val event = NaviArrowEvent(lookAheadPoints)
        event.startPoint = maneuver.location
        event.intersections = lookAheadIntersections
        listener?.onArrow(event)
    }

    /**
     * Only ROUNDABOUT_STRAIGHT and ROUNDABOUT_RIGHT with three or more intersections can fail.
     * They pass when point is more than 4 from the segment joining the last two intersections.
     * Every other case returns true.
     */
    fun isManeuverValid(
        intersectionsAroundManuever: List<RoutePoint>,
        maneuverType: ManeuverType,
        point: GeoPoint
    ): Boolean {
        val laterManeuver = maneuverType == ManeuverType.ROUNDABOUT_STRAIGHT ||
                maneuverType == ManeuverType.ROUNDABOUT_RIGHT
        if(laterManeuver) {
            if(intersectionsAroundManuever.size < 3) {
                return true
            } else {
                val maneuveLast = RouteSegment(
                    intersectionsAroundManuever.last().location,
                    intersectionsAroundManuever[intersectionsAroundManuever.size-2].location
                )
                return maneuveLast.distanceTo(point) > 4
            }
        }
        return true
    }

}
