/*
 * Identifies a map marker by id and location; the drawable defaults to 0 when omitted.
 */
package app.navi.traffic.extra.model

import androidx.annotation.DrawableRes
import pl.lorletix.libraries.events.model.ISimpleLocation

class TrafficMarker @JvmOverloads constructor(val id: Long, val coordinates: ISimpleLocation, @DrawableRes val drawableRes: Int = 0)
