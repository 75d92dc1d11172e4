/*
 * Describes a traffic event drawn along a list of locations, with colours taken from its type.
 */
package app.navi.traffic.extra.model

import androidx.annotation.ColorInt
import pl.lorletix.libraries.events.model.ISimpleLocation
import rallevik.type.TrafficInformType

class TrafficEventPath(val coordinates: List<ISimpleLocation>,
                       type: TrafficInformType,
                       isOverview: Boolean) : TrafficEventBase(isOverview) {
    /**
     * Computed once at construction, since the type itself is not kept as a property.
     */
    @ColorInt
    val colors: List<Int> = type.getColors()
}
