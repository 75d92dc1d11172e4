/*
 * Describes a traffic event at a single location, with its icon taken from the type.
 */
package app.navi.traffic.extra.model

import androidx.annotation.DrawableRes
import pl.lorletix.libraries.events.model.ISimpleLocation
import rallevik.type.TrafficInformType

class TrafficEventPoint(var coordinates: ISimpleLocation,
                        var type: TrafficInformType,
                        isOverview: Boolean) : TrafficEventBase(isOverview) {
    /**
     * Fixed at construction, so later changes to type leave this icon unchanged.
     */
    @DrawableRes
    val iconRes: Int = type.getIcon()
}
