/*
 * Bundles a destination's coordinates, title, subtitle, arrival time and distance with optional
 * weather and traffic into one Serializable value.
 */
package app.dashboard.messages

import java.io.Serializable

/**
 * trafficInfo is the only var property, so it can be replaced on an existing instance.
 */
data class LocationData(
    val coordinates: Location2,
    val title: String,
    val subtitle: String,
    val timeToArrive: Float,
    val distance: Float,
    val weather: WeatherData?,
    var trafficInfo: TrafficInfoData?
) : Serializable {
    override fun toString(): String {
        return "LocationData(coordinates=${coordinates}, title=$title, subtitle=$subtitle, timeToArrive=${timeToArrive}, distance=${distance}, weather=${weather}, trafficInfo=${trafficInfo})"
    }
}
