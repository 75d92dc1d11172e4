/*
 * Supplies the bundled asset style used as the RESTRICTION night URL.
 */
package app.map.style

object RestrictionStyleUrl : () -> String {
    override fun invoke(): String {
        return "asset://mapbox_restriction_style.json"
    }
}
