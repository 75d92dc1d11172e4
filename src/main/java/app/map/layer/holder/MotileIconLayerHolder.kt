package app.map.layer.holder

import android.content.Context
import com.mapbox.geojson.Feature
import i.k.b.w.a.a_2
import i.k.b.w.b.d_2
import i.k.b.w.b.e_2
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import app.navi.map.poi.click.PoiElement

/**
 * Holder for PoiElement icons. It has no click handlers and returns true from shouldOverlap.
 */
class MotileIconLayerHolder(layerClickManager: LayerClickManager, context: Context) :
    BaseIconLayerHolder<PoiElement>(PoiElement::class.java, layerClickManager, context) {
    override fun createClickFilters(): MutableList<LayerItemHandler<MapLayerItem>> {
        return mutableListOf()
    }

    companion object {
        const val HOLDER_NAME = "MotileIconLayerHolder"
        const val POI_ID_KEY = "POI_ID"
        const val ZOOM_TYPE_KEY = "POI_ZOOM_TYPE"
        const val DEFAULT_ZOOM_TYPE = 0
    }

    /**
     * For POI_ZOOM_TYPE 0 the values rise from 0.0 at 4 to 0.7 at 10, then 0.8, 0.9, 1.0, 1.2 and
     * 1.4 at 11 through 15. Keep the leading numbers ascending when adding entries.
     */
    override fun getElementIconProperties(elementMap: Map<Any, Any>): Array<e_2<out Any>> {
        // add zoom based icon size
        val zoomRelatedIconSize = d_2.y1(
            a_2.y0(
                a_2.H0(), a_2.w2(),
                a_2.Y1(
                    4.0f, a_2.S1(
                        a_2.c0(ZOOM_TYPE_KEY), 0.0f,
                        a_2.Y1(0, 0.0f),
                    )
                ),
                a_2.Y1(
                    10.0f, a_2.S1(
                        a_2.c0(ZOOM_TYPE_KEY), 0.0f,
                        a_2.Y1(0, 0.7f),
                    )
                ),
                a_2.Y1(
                    11.0f, a_2.S1(
                        a_2.c0(ZOOM_TYPE_KEY), 0.0f,
                        a_2.Y1(0, 0.8f),
                    )
                ),
                a_2.Y1(
                    12.0f, a_2.S1(
                        a_2.c0(ZOOM_TYPE_KEY), 0.0f,
                        a_2.Y1(0, 0.9f),
                    )
                ),
                a_2.Y1(
                    13.0f, a_2.S1(
                        a_2.c0(ZOOM_TYPE_KEY), 0.0f,
                        a_2.Y1(0, 1.0f),
                    )
                ),
                a_2.Y1(
                    14.0f, a_2.S1(
                        a_2.c0(ZOOM_TYPE_KEY), 0.0f,
                        a_2.Y1(0, 1.2f),
                    )
                ),
                a_2.Y1(
                    15.0f, a_2.S1(
                        a_2.c0(ZOOM_TYPE_KEY), 0.0f,
                        a_2.Y1(0, 1.4f),
                    )
                )
            )
        )

        return arrayOf(zoomRelatedIconSize)
    }

    override fun shouldOverlap(): Boolean {
        return true
    }


    /**
     * Unlike the other two holders, this does not call super.addProperties, so this method writes
     * only these two properties.
     */
    override fun addProperties(feature: Feature, element: PoiElement) {
        // Always 0, the only key used in getElementIconProperties.
        feature.addNumberProperty(ZOOM_TYPE_KEY, DEFAULT_ZOOM_TYPE)
        // When poi is null, the id passed is null.
        feature.addNumberProperty(POI_ID_KEY, element.poi?.id)
    }

    override fun createLayerId(): String {
        return HOLDER_NAME
    }


}
