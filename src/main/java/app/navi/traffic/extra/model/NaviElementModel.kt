/*
 * Immutable navigation map element: a location, an element type, and a route id and text that have
 * defaults. @JvmOverloads gives Java constructors that leave out the trailing defaulted arguments,
 * and as a data class its equality compares all four fields.
 */
package app.navi.traffic.extra.model

import kotlin.jvm.JvmOverloads
import pl.lorletix.libraries.events.model.ISimpleLocation

data class NaviElementModel @JvmOverloads constructor(
    val coordinates: ISimpleLocation,
    val type: ElementType,
    val routeID: Long = 0,
    val text: String = ""
) {

    enum class ElementType {
        WAYPOINT,
        DESTINATION,
        END,
        END_ICON,
        START_ICON,
        TIME_POPUP,
        OTHER_FANCY_ELEMENT,
        ROUTE_ALTERNATIVE,
        TIME_POPUP_TOP_LEFT,
        TIME_POPUP_TOP_RIGHT,
        TIME_POPUP_BOTTOM_LEFT,
        TIME_POPUP_BOTTOM_RIGHT,
        TIME_POPUP_ALTERNATIVE_TOP_LEFT,
        TIME_POPUP_ALTERNATIVE_TOP_RIGHT,
        TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT,
        TIME_POPUP_ALTERNATIVE_BOTTOM_RIGHT
    }
}
