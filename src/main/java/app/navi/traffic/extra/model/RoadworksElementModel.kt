/*
 * Roadworks item at one location with a description and duration; it is always built as overview,
 * and its layout comes from the area type.
 */
package app.navi.traffic.extra.model

import androidx.annotation.LayoutRes
import app.navigation.route.AreaPoiType
import pl.lorletix.libraries.events.model.ISimpleLocation

class RoadworksElementModel(val coordinates: ISimpleLocation,
                            val description: String,
                            type: AreaPoiType,
                            val duration: Int
) : BaseElementModel(true) {
    @LayoutRes
    val layoutRes: Int = type.getLayoutRes()
}
