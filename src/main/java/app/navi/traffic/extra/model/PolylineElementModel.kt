/*
 * Polyline model over a list of locations; its colors are resolved once from the area type and are
 * empty for unmapped types.
 */
package app.navi.traffic.extra.model

import androidx.annotation.ColorInt
import app.navigation.route.AreaPoiType
import pl.lorletix.libraries.events.model.ISimpleLocation

class PolylineElementModel(val coordinates: List<ISimpleLocation>,
                           type: AreaPoiType, isOverview: Boolean) : BaseElementModel(isOverview) {
    @ColorInt
    val colors: List<Int> = type.getColors()
}
