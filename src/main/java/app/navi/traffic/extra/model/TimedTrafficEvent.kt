/*
 * Holds a traffic event at one location with text, type and duration, for map display.
 */
package app.navi.traffic.extra.model

import androidx.annotation.DrawableRes
import pl.lorletix.libraries.events.model.ISimpleLocation
import rallevik.type.TrafficInformType

class TimedTrafficEvent(var coordinates: ISimpleLocation,
                        var description: String,
                        var type: TrafficInformType,
                        var duration: Int,
                        isOverview: Boolean) : TrafficEventBase(isOverview) {
    /**
     * Set once from the type at construction, so later changes to type leave this icon unchanged.
     */
    @DrawableRes
    var iconRes: Int = type.getCloudIcon()
}
