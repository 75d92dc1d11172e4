/*
 * Holds an identified, named location plus whether it is marked favourite.
 */
package app.poi

import pl.lorletix.libraries.events.model.ILocation

class FavouritePoi(
    val id: Long,
    val name: String,
    val location: ILocation,
    val isFavourite: Boolean
)
