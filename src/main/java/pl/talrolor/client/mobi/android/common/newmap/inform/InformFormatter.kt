/*
 * Stateless helpers that turn point-of-interest data into the icons, colours and strings shown in
 * inform views. Icon and colour helpers go through the marker style of a PoiType. Distance and
 * minute labels are localised through the given Context. Section length text is built as a
 * Spannable in which the number is styled apart from its label.
 */
package pl.talrolor.client.mobi.android.common.newmap.inform

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic
import app.poi.PoiType
import app.poi.model2.SpeedPoi
import app.poi.model.types.MinimizeState
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.hud.getMarkerStyle
import app.device.AppEnvironment
import app.device.DistanceFormatter
import app.device.TextHelper
import app.core.libraries.time.serverTime
import app.ui.widgets.ArrowDirection
import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan
import pl.lorletix.pelnodex.mobi.android.core.R
import app.time.hours
import app.time.milliseconds
import app.time.seconds

object InformFormatter {
    /**
     * Keeps at most one decimal digit and drops a trailing zero, so 1.5 prints "1.5" and 2.0
     * prints "2".
     */
    private val df = DecimalFormat("#.#")

    @JvmStatic
    @DrawableRes
    fun getDirectionIconRes(angle: Int): Int {
        return ArrowDirection.fromAngle(angle).drawableRes
    }

    @JvmStatic
    @DrawableRes
    fun getPoiIconRes(poiType: PoiType): Int {
        return poiType.getMarkerStyle().drawableId
    }

    @JvmStatic
    @ColorInt
    fun getPoiTintColor(poiType: PoiType, context: Context = AppEnvironment.context): Int {
        return colorOf(poiType.getMarkerStyle().poiIconResources.iconTint, context)
    }

    @JvmStatic
    @ColorInt
    fun getPoiBackgroundColor(poiType: PoiType, context: Context = AppEnvironment.context): Int {
        val baseColor = colorOf(poiType.getMarkerStyle().poiIconResources.colorNotificationBackground, context)
        // The resolved colour keeps its red, green and blue but gets alpha 128 of 255, about half
        // opaque. A style with no colour (0) therefore gives half-transparent black.
        return Color.argb(128, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
    }

    /**
     * Resolves the same notification-background resource as getPoiBackgroundColor but without
     * forcing alpha 128, so text has the background hue at full strength.
     */
    @JvmStatic
    @ColorInt
    fun getPoiTextColor(poiType: PoiType, context: Context = AppEnvironment.context) =
            colorOf(poiType.getMarkerStyle().poiIconResources.colorNotificationBackground, context)

    /** A style without a colour (0) gives 0 rather than a resource lookup. */
    @ColorInt
    private fun colorOf(@ColorRes colorRes: Int, context: Context) =
            if (colorRes == 0) 0 else ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun formatDistance(distance: Int, context: Context): String {
        return DistanceFormatter.formatDistance(context, distance)
    }

    /**
     * A speed limit of zero or below means the inform shows no counter.
     */
    @JvmStatic
    fun hasCounter(inform: SpeedPoi<*>): Boolean {
        return inform.speedLimit > 0
    }

    /**
     * Each of these three checks compares against one MinimizeState, and a null state makes every
     * one of them false.
     */
    @JvmStatic
    fun isMinimizeActive(action: MinimizeState?): Boolean {
        return action == MinimizeState.MINIMIZE_ACTIVE
    }

    @JvmStatic
    fun isUserActionEnabled(action: MinimizeState?): Boolean {
        return action == MinimizeState.USER_ACTION_ENABLED
    }

    @JvmStatic
    fun isMinimizeEnabled(action: MinimizeState?): Boolean {
        return action == MinimizeState.MINIMIZE_ENABLED
    }

    /**
     * The rating is halved and printed after a spaced bullet, so 7 gives " • 3.5" and 8 gives " •
     * 4.0".
     */
    @JvmStatic
    fun formatRating(rating: Int): String {
        return " " + "\u2022" + " " + "${rating.toDouble() / 2.0}"
    }

    /**
     * Completed sections get only the finish message, with no styling. Otherwise the length is
     * divided by 1000 and given the km suffix, so 1500 becomes "1.5" plus that suffix after the
     * localised label. The bold sans-serif span with its own size and colour is given the length
     * part only.
     */
    @JvmStatic
    fun getSectionLengthText(informStatus: SectionPoi, context: Context): Spannable {
        val spannable = if (informStatus.isCompleted) {
            val text = context.resources.getString(R.string.mp3_section_speed_camera_finish)
            SpannableString(text)
        } else {
            val sectionPoiLength = informStatus.sectionLength
            val lengthText = "${df.format(sectionPoiLength / 1000.0)}${context.getString(R.string.km)}"
            val sectionPoiLengthText = "${context.getString(R.string.length)} $lengthText"
            val typeface = Typeface.create("sans-serif", Typeface.BOLD)
            val textSize = context.resources.getDimension(R.dimen.section_poi_length_size)
            val color = context.resources.getColor(R.color.lipstick)
            val fontSpan = FontsTypefaceSpan("", typeface, textSize, color)
            TextHelper.spanBuilder(sectionPoiLengthText).addTypeface(fontSpan, lengthText).build()
        }
        return spannable
    }

    /**
     * Builds the full text just to test it, so completed sections also count whenever the finish
     * message is not blank.
     */
    @JvmStatic
    fun hasSectionLength(informStatus: SectionPoi, context: Context): Boolean {
        return getSectionLengthText(informStatus, context).isNotBlank()
    }

    @JvmStatic
    fun formatTimeAgo(lastNotify: Long, context: Context): String {
        // Elapsed time is measured against serverTime, not the device clock.
        val seconds = (serverTime - lastNotify).milliseconds().seconds
        // Only notifications from the last four hours get a "minutes ago" label
        if (seconds !in 0..4.hours().seconds) return ""
        // A lastNotify later than serverTime gives negative seconds and so an empty string.
        // Otherwise the seconds are turned back into minutes, followed by the localised suffix.
        val minutes = seconds.seconds().minutes
        return "$minutes${context.getString(R.string.alert_minutes_ago)}"
    }

    /**
     * The description pair holds the icon data in its second slot and the text data in its first.
     */
    @JvmStatic
    fun getInformIconData(inform: RoadPoiInform) = inform.description.second

    @JvmStatic
    fun getInformTextData(inform: RoadPoiInform) = inform.description.first
}
