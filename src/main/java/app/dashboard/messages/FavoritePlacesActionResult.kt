/*
 * One outcome per place, built from a response cell's stamp and enabled flag.
 */
package app.dashboard.messages

data class FavoritePlacesActionResult(
    val id: Long,
    val result: Boolean
)
