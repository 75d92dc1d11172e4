package app.navi.map.poi.click

import app.events2.EventBus
import app.navi.traffic.extra.model.NaviElementModel.ElementType
import app.navigation.progress.RouteId

/**
 * Turns a click on an alternative-route element into a RouteId event carrying the element's route
 * id. Null items post nothing, and so does any element type outside the listed positions.
 */
class AlternativePopupClickHandler : LayerItemHandler<FancyElement?>() {

    /**
     * The four time-popup corners and the alternative route line itself all count as an
     * alternative-route click.
     */
    private val alternativePositions = arrayOf(
            ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT,
            ElementType.TIME_POPUP_ALTERNATIVE_TOP_LEFT,
            ElementType.TIME_POPUP_ALTERNATIVE_TOP_RIGHT,
            ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_RIGHT,
            ElementType.ROUTE_ALTERNATIVE
    )

    override fun onClick(item: FancyElement?) {
        if (item != null && item.type in alternativePositions) {
            EventBus.postEvent(RouteId(item.routeId))
        }
    }
}
