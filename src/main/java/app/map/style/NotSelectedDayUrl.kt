/*
 * Supplies the constant day URL string for NOT_SELECTED.
 */
package app.map.style

object NotSelectedDayUrl : () -> String {
    override fun invoke(): String {
        return ""
    }
}
