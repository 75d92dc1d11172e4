/*
 * Icon model at one location; its drawable is resolved once from the area type and is 0 for
 * unmapped types.
 */
package app.navi.traffic.extra.model

import androidx.annotation.DrawableRes
import app.navigation.route.AreaPoiType
import pl.lorletix.libraries.events.model.ISimpleLocation

class IconElementModel(val coordinates: ISimpleLocation,
                            type: AreaPoiType, isOverview: Boolean) : BaseElementModel(isOverview) {

    @DrawableRes
    val iconRes: Int = type.getDrawableRes()
}
