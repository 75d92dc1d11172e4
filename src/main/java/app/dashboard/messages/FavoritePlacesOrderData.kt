/*
 * Pairs a place id with its wanted sort position for reorder requests.
 */
package app.dashboard.messages

data class FavoritePlacesOrderData(
    val id: Long,
    val sortOrder: Int
)
