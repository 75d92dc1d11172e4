/*
 * Holds the white hex color that non-main value text falls back to.
 */
package app.order.report.step2

object DefaultColors {
    val defaultColor = "#ffffff"
}
