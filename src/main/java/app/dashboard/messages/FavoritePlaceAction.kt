/*
 * Action codes for favorite-place requests; FavoritePlacesDataRequest sends the chosen value as
 * the record's mode.
 */
package app.dashboard.messages

enum class FavoritePlaceAction(val value: Int) {
    ADD(0),
    UPDATE(1),
    DELETE(2)
}
