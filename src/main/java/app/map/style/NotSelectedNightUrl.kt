/*
 * Supplies the constant night URL string for NOT_SELECTED.
 */
package app.map.style

object NotSelectedNightUrl : () -> String {
    override fun invoke(): String {
        return ""
    }
}
