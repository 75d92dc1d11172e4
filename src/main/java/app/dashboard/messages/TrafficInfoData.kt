/*
 * Sums up traffic for one route as a total delay and a count of traffic POIs.
 */
package app.dashboard.messages

import java.io.Serializable

data class TrafficInfoData (
        val route_id: Long,
        val total_delay: Int,
        val total_traffic_poi_count: Int
): Serializable
