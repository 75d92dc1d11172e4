/*
 * Identifies a selected point by id and location; the two-argument constructor sets drawableRes to
 * zero.
 */
package app.poi

import androidx.annotation.DrawableRes
import pl.lorletix.libraries.events.model.ILocation

data class SetSelectedPoiEvent(val id: Long, val location: ILocation, @DrawableRes val drawableRes: Int = 0) {

    constructor(id: Long, location: ILocation) : this(id, location, 0)
}
