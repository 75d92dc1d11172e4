/*
 * Describes POI entries for display as a sealed hierarchy. Each subtype supplies an image
 * drawable, a label string, an optional background drawable and optional primary and secondary
 * colour resources. ConfigurablePoiType derives these values from the marker style of an
 * app.poi.PoiType, and its subclasses override only some of them. The other objects set every
 * value directly. resolveColor and resolveSecondaryColor turn the colour resource ids into colour
 * ints for a given Context.
 */
package app.report.dvr

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.poi.hud.getMarkerStyle
import app.poi.hud.getStringResId
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * In every subtype shown, imageRes holds a drawable id or 0 and textRes holds a string id. iconRes
 * is the background drawable, or null.
 */
sealed class PoiType {
    abstract val imageRes: Int
    abstract val textRes: Int
    abstract val iconRes: Int?
    @ColorRes
    open val colorRes: Int? = null
    @ColorRes
    open val secondaryColorRes: Int? = null
    /**
     * Only ConfigurablePoiType and the objects that extend it make count writable; in every other
     * subtype it stays 0.
     */
    open val count: Int = 0

    open class ConfigurablePoiType(val poiType: app.poi.PoiType) : PoiType() {
        /**
         * style is declared before the overrides that read it, so it is already set when they are
         * initialised; moving it below them would leave it null while they read it.
         */
        private val style = poiType.getMarkerStyle()

        /**
         * None of the objects below override iconRes, so every configurable type draws on this
         * same rounded rectangle.
         */
        override val iconRes = R.drawable.rectangle_radius_24dp
        override val colorRes = style.poiIconResources.colorNotificationBackground
        override val imageRes = style.drawableId
        override val secondaryColorRes: Int? = style.poiIconResources.iconTint
        override val textRes = poiType.getStringResId()

        /**
         * The setter only stores the value, so count stays 0 until a caller assigns it.
         */
        override var count = 0
            set(value) {
                field = value
            }
    }

    /**
     * A zero imageRes and a null iconRes give neither an image nor a background drawable; only the
     * black_five colour and the empty label are set.
     */
    object PoiTypeEmpty : PoiType() {
        override val imageRes = 0
        override val textRes = R.string.empty
        override val iconRes = null
        override val colorRes = R.color.black_five
    }

    /**
     * Icon, colours and label all come from PoiKind.DynamicUnknown.
     */
    object PoiTypeTraffic : ConfigurablePoiType(app.poi.PoiType.PoiKind.DynamicUnknown) {
        override val textRes = app.poi.PoiType.PoiKind.DynamicUnknown.getStringResId()
    }

    /**
     * Icon, colours and label all come from PoiKind.Danger.
     */
    object PoiTypeWarning : ConfigurablePoiType(app.poi.PoiType.PoiKind.Danger) {
        override val textRes = app.poi.PoiType.PoiKind.Danger.getStringResId()
    }

    /**
     * Built on PoiGenericType but replaces the image, label and colour. secondaryColorRes is set
     * to null, so resolveSecondaryColor returns null instead of the style's icon tint. iconRes
     * stays the base rectangle.
     */
    object PoiTypeNavigate : ConfigurablePoiType(app.poi.PoiType.PoiGenericType) {
        override val imageRes = R.drawable.new_btn_icon_poi_navigate
        override val textRes = R.string.main_button_navi
        override val colorRes = R.color.black_six
        override val secondaryColorRes = null
    }

    /**
     * This type does not extend ConfigurablePoiType, unlike PoiTypeSosPhone, so it has no
     * secondary colour and its count is fixed at 0.
     */
    object PoiTypeSos112 : PoiType() {
        override val imageRes = R.drawable.ic_sos_phone
        override val textRes = R.string.sos_call_112
        override val iconRes = R.drawable.rectangle_radius_24dp
        override val colorRes = R.color.red_03
    }

    /**
     * Only the background rectangle comes from the DynamicUnknown style; the image, label and both
     * colours are replaced.
     */
    object PoiTypeSosPhone : ConfigurablePoiType(app.poi.PoiType.PoiKind.DynamicUnknown) {
        override val imageRes = R.drawable.ic_sos_phone
        override val textRes = R.string.sos_text
        override val colorRes = R.color.red_03
        override val secondaryColorRes = R.color.white_four
    }

    object PoiTypeRoadAssistance : PoiType() {
        override val imageRes = R.drawable.ic_sos_pomoc_drogowa
        override val textRes = R.string.map_poi_road_assistance
        override val iconRes = R.drawable.rectangle_radius_24dp
        override val colorRes = R.color.red_03
    }

    /**
     * Close and Back set no colour, so resolveColor returns null for them and their bordered icon
     * drawable is drawn without an image.
     */
    object PoiTypeClose : PoiType() {
        override val imageRes = 0
        override val textRes = R.string.close_text
        override val iconRes = R.drawable.ic_cancel_with_border
    }

    object PoiTypeBack : PoiType() {
        override val imageRes = 0
        override val textRes = R.string.poi_back
        override val iconRes = R.drawable.ic_back_with_border
    }

    object PoiTypeFuelPrices : PoiType() {
        override val imageRes = R.drawable.ic_gas_station
        override val textRes = R.string.fuel_prizes
        override val iconRes = R.drawable.rectangle_radius_24dp
        override val colorRes = R.color.grey_04
        override val secondaryColorRes = null
    }

    object PoiTypeAddToMap : PoiType() {
        override val imageRes = R.drawable.ic_mapa
        override val textRes = R.string.add_on_the_map
        override val iconRes = R.drawable.rectangle_radius_24dp
        override val colorRes = R.color.grey_04
        override val secondaryColorRes = null
    }

    /**
     * Returns null when colorRes is null; otherwise the resource id is converted with the given
     * context through the imported resolveColor extension.
     */
    @ColorInt
    fun resolveColor(context: Context): Int? = colorRes?.let { it.resolveColor(context) }

    /**
     * Works the same way as resolveColor, but for secondaryColorRes, which the configurable types
     * take from the style's icon tint.
     */
    @ColorInt
    fun resolveSecondaryColor(context: Context): Int? = secondaryColorRes?.let { it.resolveColor(context) }
}
