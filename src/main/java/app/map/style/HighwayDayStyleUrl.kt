/*
 * Provides the fixed HTTP day style URL used by HIGHWAY_TICKETS.
 */
package app.map.style

object HighwayDayStyleUrl : () -> String {
    override fun invoke(): String {
        return "http://map.example:8080/v2/style/Motorway_Day_1.json"
    }
}
