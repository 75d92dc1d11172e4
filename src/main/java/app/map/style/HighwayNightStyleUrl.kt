/*
 * Provides the fixed HTTP night style URL used by HIGHWAY_TICKETS.
 */
package app.map.style

object HighwayNightStyleUrl : () -> String {
    override fun invoke(): String {
        return "http://map.example:8080/v2/style/Motorway_Night_1.json"
    }
}
