/*
 * Defines the pixel size of each overlay mode, with every subclass carrying a modeId and a y value
 * through the shared constructor. Heights are built from dimension resources, sometimes plus dp
 * spacing converted with the given Context. Widths come from the screen helpers in ScreenMetrics,
 * so they depend on the current display and its rotation. A collapsed size grows with its optional
 * rows, an expanded size grows with its error state, and an informing size picks its height from
 * the type of POI it shows.
 */
package app.overlay.state

import android.content.Context
import androidx.annotation.Px
import app.device.intDpToPx
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.poi.model2.AbstractPoi
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.getDimensionInPixels
import pl.lorletix.libraries.utils.kotlin.isPortrait

/**
 * Sealed class interface for objects that define sizes of individual overlay modes
 */
sealed class OverlaySize(val modeId: Int, val y: Int) {

    @Px
    abstract fun measureHeight(context: Context): Int

    @Px
    abstract fun measureWidth(context: Context): Int

    /**
     * Size of collapsed mode depends on the type of collapsed mode
     *
     * @param hasNearest collapsed mode has distance to the nearest element
     * @param showSpeed collapsed mode has speed
     */
    class CollapsedSize(modeId: Int, y: Int, val hasNearest: Boolean, val showSpeed: Boolean)
        : OverlaySize(modeId, y) {

        /**
         * Sums fixed rows with optional ones; the bottom padding is added only when at least one
         * optional row shows. For example, hasNearest true and showSpeed false gives icon +
         * distance + bottom padding + radio + 6 dp.
         */
        override fun measureHeight(context: Context): Int {
            return R.dimen.overlay_collapsed_icon_height.getDimensionInPixels(context) +
                    (if (hasNearest) R.dimen.overlay_collapsed_distance_height.getDimensionInPixels(context) else 0) +
                    (if (showSpeed) R.dimen.overlay_collapsed_speedometer_height.getDimensionInPixels(context) else 0) +
                    (if (showSpeed or hasNearest) R.dimen.overlay_collapsed_bottom_padding.getDimensionInPixels(context) else 0) +
                    R.dimen.overlay_collapsed_radio_height.getDimensionInPixels(context) +
                    intDpToPx(6, context) // extra spacing between rows
        }

        override fun measureWidth(context: Context): Int {
            return R.dimen.overlay_collapsed_width.getDimensionInPixels(context)
        }
    }

    /**
     * Normal expanded size
     */
    class ExpandedSize(modeId: Int, y: Int, val errorState: OverlayErrorState)
        : OverlaySize(modeId, y) {

        /**
         * With EmptyErrorState the error height is 0, so the result is just the expanded height;
         * any positive error height adds a 2 dp margin and that height.
         */
        override fun measureHeight(context: Context): Int {
            val expandedHeight = R.dimen.overlay_expanded_height.getDimensionInPixels(context)
            val errorHeight = errorState.measureHeight(context)
            return expandedHeight +
                    (if (errorHeight > 0) intDpToPx(2, context) else 0) + // margin above the error view
                    errorHeight
        }

        /**
         * Full real display width from screenSize(); the passed Context is not used here.
         */
        override fun measureWidth(context: Context): Int = screenSize().x
    }

    /**
     * Size of informing variant of overlay
     */
    class InformingSize(modeId: Int, y: Int, val informStatus: AbstractPoi)
        : OverlaySize(modeId, y) {

        /**
         * The first matching branch wins: UserPoi, PolygonPoi and SectionPoi share the dynamic
         * height, RoadPoiInform gets its own height, and every other POI gets the basic height.
         */
        override fun measureHeight(context: Context): Int {
            val dimenId = when {
                (informStatus is UserPoi) or (informStatus is PolygonPoi) -> R.dimen.overlay_inform_dynamic_height
                informStatus is SectionPoi -> R.dimen.overlay_inform_dynamic_height
                informStatus is RoadPoiInform -> R.dimen.overlay_inform_undercover_height
                else -> R.dimen.overlay_inform_basic_height
            }
            return dimenId.getDimensionInPixels(context)
        }

        /**
         * A display rotated by 90 or 270 degrees uses the fixed expanded width; otherwise the
         * overlay spans the full real screen width.
         */
        override fun measureWidth(context: Context): Int {
            return if (context.isLandscape()) R.dimen.overlay_expanded_width.getDimensionInPixels(context)
            else context.screenWidth()
        }
    }

    /**
     * Size of traffic-informing variant of overlay
     */
    class TrafficInformingSize(modeId: Int, y: Int) : OverlaySize(modeId, y) {

        override fun measureHeight(context: Context): Int {
            return R.dimen.overlay_inform_dynamic_height.getDimensionInPixels(context)
        }

        /**
         * In portrait the width is the shortest screen side; otherwise the expanded width is
         * capped by it, so a 900 px dimension on a 720 px shortest side gives 720.
         */
        override fun measureWidth(context: Context): Int {
            return when {
                context.isPortrait() -> getShortestSide()
                else -> R.dimen.overlay_expanded_width.getDimensionInPixels(context).coerceAtMost(getShortestSide())
            }
        }
    }
}
