/*
 * Serializable weather snapshot: float temperature and felt temperature, integer pressure,
 * humidity, visibility and wind speed, a wind direction string, a WeatherCondition type and a
 * free-text description.
 */
package app.dashboard.messages

import java.io.Serializable

data class WeatherData(
    val temperature: Float,
    val temperatureFeel: Float,
    val pressure: Int,
    val humidity: Int,
    val visibility: Int,
    val windSpeed: Int,
    val windDirection: String,
    val weatherType: WeatherCondition,
    val description: String
) : Serializable {
    override fun toString(): String {
        return "WeatherData(temperature=${temperature}, temperatureFeel=${temperatureFeel}, pressure=${pressure}, humidity=${humidity}, visibility=${visibility}, windSpeed=${windSpeed}, windDirection=$windDirection, weatherType=${weatherType}, description=$description)"
    }
}
