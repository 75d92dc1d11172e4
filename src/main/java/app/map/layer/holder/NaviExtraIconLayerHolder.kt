package app.map.layer.holder

import android.content.Context
import com.mapbox.geojson.Feature
import i.k.b.w.a.a_2
import i.k.b.w.b.d_2
import i.k.b.w.b.e_2
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import app.navi.map.poi.click.MarkerIconType
import app.navi.map.poi.click.TypedElement

/**
 * Holder for TypedElement icons keyed by MarkerIconType. Unlike the other holders, it takes
 * element_type from each element rather than a fixed default.
 */
class NaviExtraIconLayerHolder(layerClickManager: LayerClickManager, context: Context) :
    BaseIconLayerHolder<TypedElement>(
        TypedElement::class.java,
        layerClickManager,
        context
    ) {
    companion object {
        const val HOLDER_NAME = "NaviExtraIconLayerHolder"
        /**
         * Same property name as LocationCloudIconLayerHolder.ELEMENT_TYPE_KEY.
         */
        const val ELEMENT_TYPE_KEY = "element_type"
    }

    /**
     * Both flags are false here, whereas LocationCloudIconLayerHolder returns true from
     * shouldIgnorePlacement.
     */
    override fun shouldIgnorePlacement(): Boolean {
        return false
    }

    override fun shouldOverlap(): Boolean {
        return false
    }

    override fun createClickFilters(): MutableList<LayerItemHandler<MapLayerItem>> {
        return mutableListOf<LayerItemHandler<MapLayerItem>>()
    }

    /**
     * Values per type run ICON 0.5 to 1.0, CLOUD 0.9 to 1.4 and DZIUBEK 0.6 to 1.0. The entries at
     * 0 and 4 are identical, and CLOUD is the largest at every level. At 12, for example, ICON is
     * 0.9, CLOUD 1.1 and DZIUBEK 0.9. Each of the three types has an entry at every level; keep it
     * so when adding levels, and keep the leading numbers ascending.
     */
    override fun getElementIconProperties(elementMap: Map<Any, Any>): Array<e_2<out Any>> {
        val zoomRelatedIconSize = d_2.y1(
            a_2.y0(
                a_2.H0(), a_2.w2(),
                a_2.Y1(
                    0.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 0.5f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 0.9f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 0.6f),
                    )
                ),
                a_2.Y1(
                    4.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 0.5f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 0.9f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 0.6f),
                    )
                ),
                a_2.Y1(
                    10.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 0.6f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 0.9f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 0.7f),
                    )
                ),
                a_2.Y1(
                    11.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 0.8f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 1.0f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 0.8f),
                    )
                ),
                a_2.Y1(
                    12.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 0.9f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 1.1f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 0.9f),
                    )
                ),
                a_2.Y1(
                    13.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 0.9f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 1.2f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 0.9f),
                    )
                ),
                a_2.Y1(
                    14.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 0.9f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 1.3f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 1.0f),
                    )
                ),
                a_2.Y1(
                    15.0f, a_2.S1(
                        a_2.c0(ELEMENT_TYPE_KEY), 0.0f,
                        a_2.Y1(MarkerIconType.ICON.value, 1.0f),
                        a_2.Y1(MarkerIconType.CLOUD.value, 1.4f),
                        a_2.Y1(MarkerIconType.DZIUBEK.value, 1.0f),
                    )
                )
            )
        )
        // ICON is "center". CLOUD and DZIUBEK use "bottom", the same string given beside the key.
        val zoomRelatedIconAnchor = d_2.S0(
            a_2.e1(
                a_2.c0(ELEMENT_TYPE_KEY), a_2.c0("bottom"),
                a_2.Y1(a_2.I0(MarkerIconType.ICON.value), "center"),
                a_2.Y1(a_2.I0(MarkerIconType.CLOUD.value), "bottom"),
                a_2.Y1(a_2.I0(MarkerIconType.DZIUBEK.value), "bottom"),
            )
        )
        // Only DZIUBEK gets a nonzero offset, (9, 0). The other types, and the value given beside
        // the key, are (0, 0).
        val iconOffset = d_2.k1(
            a_2.e1(
                a_2.c0(ELEMENT_TYPE_KEY), a_2.J0(floatArrayOf(0.0f, 0.0f)),
                a_2.Y1(a_2.I0(MarkerIconType.ICON.value), floatArrayOf(0.0f, 0.0f)),
                a_2.Y1(a_2.I0(MarkerIconType.CLOUD.value), floatArrayOf(0.0f, 0.0f)),
                a_2.Y1(a_2.I0(MarkerIconType.DZIUBEK.value), floatArrayOf(9.0f, 0.0f))
            )
        )
        return arrayOf(zoomRelatedIconSize, zoomRelatedIconAnchor, iconOffset)
    }

    /**
     * Writes element.type.value so the MarkerIconType keys in the expressions above can match each
     * feature.
     */
    override fun addProperties(feature: Feature, element: TypedElement) {
        super.addProperties(feature, element)
        feature.addNumberProperty(ELEMENT_TYPE_KEY, element.type.value)
    }

    override fun createLayerId(): String {
        return HOLDER_NAME
    }

    /**
     * Only calls clearAll; nothing is re-added here.
     */
    fun refresh() {
        clearAll()
    }
}
