/*
 * Describes the buttons shown in the overlay's POI grid. Each variant supplies a background
 * drawable id, a default icon and label, and a color resource id. PoiTypeButton takes these from
 * the marker style of its PoiType, while the singleton objects hard-code them for the empty,
 * cancel, category and home slots. getIcon and getLabelWidth turn the ids into a Drawable or a
 * color int through a Context, and return null when the id is null.
 */
package app.overlay.poibuttons

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.poi.PoiType
import app.poi.hud.getMarkerStyle
import app.poi.hud.getStringResId
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.resolveColor

sealed class PoiButton2 {

    open class PoiTypeButton(val poiType: PoiType) : PoiButton2() {
        /**
         * Computed once at construction, so all four getters read the same style for this poiType.
         */
        private val poiData = poiType.getMarkerStyle()
        override fun getIconResId(): Int? = poiData.poiIconResources.buttonBackgroundDrawable

        override fun getDefaultIconRes() = poiData.drawableId

        override fun getLabelResId(): Int? = poiData.poiIconResources.iconTint

        override fun getDefaultLabelRes() = poiType.getStringResId()
    }

    /**
     * In the base class this returns iconRes, which is null, so only subclasses that override it
     * produce a drawable in getIcon.
     */
    open fun getIconResId(): Int? = iconRes

    open fun getLabelResId(): Int? = labelRes
    /**
     * A null id skips the lookup and returns null without using the context.
     */
    fun getIcon(context: Context) = getIconResId()?.let {
        ContextCompat.getDrawable(context, it)
    }

    @DrawableRes
    abstract fun getDefaultIconRes(): Int

    @StringRes
    abstract fun getDefaultLabelRes(): Int

    /**
     * Resolves the color resource from [getLabelResId] to a color int, or returns null if there is none.
     */
    @ColorInt
    fun getLabelWidth(context: Context): Int? = getLabelResId()?.let {
        it.resolveColor(context)
    }

    @DrawableRes
    private val iconRes: Int? = null
    @ColorRes
    private val labelRes: Int? = null

    object EmptyButton : PoiButton2() {
        override fun getDefaultLabelRes(): Int = R.string.empty

        override fun getDefaultIconRes(): Int = 0
    }

    object CancelButton : PoiButton2() {
        override fun getIconResId(): Int? = R.drawable.ic_notify_cancel

        override fun getDefaultLabelRes(): Int = R.string.empty

        override fun getDefaultIconRes(): Int = 0
    }

    /**
     * Styled from Ambulance but labelled with SpeedCamera's string.
     */
    object PoiCategoryButton : PoiTypeButton(PoiType.PoiKind.Ambulance) {
        override fun getDefaultLabelRes(): Int {
            return PoiType.PoiKind.SpeedCamera.getStringResId()
        }
    }

    /**
     * Label color is forced to null, so getLabelWidth returns null for this button whatever the
     * PoiGenericType style holds.
     */
    object HomeButton : PoiTypeButton(PoiType.PoiGenericType) {

        override fun getIconResId(): Int = R.drawable.rectangle_radius_24dp_overlay_button

        override fun getDefaultIconRes(): Int = R.drawable.home_white

        override fun getDefaultLabelRes(): Int = R.string.poi_home

        override fun getLabelResId(): Int? = null
    }
}
