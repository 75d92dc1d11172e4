/*
 * Callback contract for route progress, reporting the route, its request, the current leg, step
 * and point indices, and travel statistics.
 */
package app.data.backup

import app.drive.stats.TravelStatistics
import app.navigation.route.Route
import app.network.response.RouteWithPoisRequest

interface RouteStepListener {
    fun onStepProgress(
        route: Route,
        request: RouteWithPoisRequest,
        legIndex: Int,
        stepIndex: Int,
        pointIndex: Int,
        travelStatistics: TravelStatistics
    )
}
