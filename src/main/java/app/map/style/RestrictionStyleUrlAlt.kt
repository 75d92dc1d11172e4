/*
 * Supplies the bundled asset style used as the RESTRICTION day URL.
 */
package app.map.style

object RestrictionStyleUrlAlt : () -> String {
    override fun invoke(): String {
        return "asset://mapbox_restriction_style.json"
    }
}
