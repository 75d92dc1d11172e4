/*
 * Callback that receives the chosen coordinates together with a Place, which may be null.
 */
package app.geocode

interface PlaceListener {
    fun onPlaceSelected(position: Coordinates2, place: Place?)
}
