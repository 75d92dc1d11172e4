/*
 * Pairs a lane's direction code with whether that lane is valid.
 */
package app.route.model

data class LineDirectionData(
    val direction: Int,
    val isValid: Boolean
)
