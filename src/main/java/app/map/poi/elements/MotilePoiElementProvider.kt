/*
 * Builds non-clickable PoiElement markers for HighwayPoi values of the motile type. The
 * SANDBLASTER category resource serves as both the image res id and the image id. createElement
 * returns null for a null input, for any other PoiType, and when that resource id is 0.
 * isElementFor pairs a marker with a POI by comparing ids. getObjects yields null, and no line is
 * ever matched.
 */
package app.map.poi.elements

import android.content.Context
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.PoiElement
import app.navi.map.poi.click.StyledLayerItem
import app.navigation.poi.category.PoiCategory
import app.poi.HighwayPoi
import app.poi.PoiType
import app.log2.AppLogger

class MotilePoiElementProvider(providerId: Int, context: Context) :
    BaseElementsProvider<HighwayPoi>(providerId, context) {

    override fun createElement(element: HighwayPoi?): StyledLayerItem? {
        if (element == null){
            return null
        }
        if (element.getType() !is PoiType.MotilePoiType){
            return null
        }

        // The texture does not depend on the element, so every motile POI gets the same icon.
        val textureType = PoiCategory.SANDBLASTER

        AppLogger.logDebug("MotilePoiElementProvider: createMarkerViewsFromObject: textureType ${textureType}")

        val id = textureType.resId

        AppLogger.logDebug("MotilePoiElementProvider: createMarkerViewsFromObject: id ${id}")

        val builder = PoiElement.PoiElementBuilder()
            .setId(nextId())
            .setLocation(element.getLocation())
            .withPoi(element)
            .setImageResId(id)
            .setClickable(false)
            .setImageId(id)
        // A zero resource id means there is no image, so no marker is produced.
        if (id != 0) return builder.build()
        return null
    }

    override fun isElementFor(item: StyledLayerItem, element: HighwayPoi): Boolean {
        return if (item is PoiElement){
            element.getId() == item.poi?.getId()
        } else false
    }

    override fun isLineFor(item: MapLineItem, element: HighwayPoi): Boolean = false

    override fun getObjects(): List<HighwayPoi>? {
        return null
    }

    override fun getProviderName(): String = "MotilePoiElementProvider"
}
