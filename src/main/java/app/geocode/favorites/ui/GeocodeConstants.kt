/*
 * Declares a singleton object that holds one private integer constant.
 */
package app.geocode.favorites.ui

object GeocodeConstants {
    private val DEFAULT_VALUE = 4232

}
