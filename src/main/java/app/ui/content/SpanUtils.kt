/*
 * Extension helpers that style spannable text and turn an optional location into GPS position
 * models. The span helpers style only the first occurrence of a target substring and mark that
 * range exclusive at both ends. The location converters scale and truncate speed, truncate
 * bearing, and stamp the result with server time divided by 1000.
 */
package app.ui.content

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_SP
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.device.Clock2
import app.gps.model.BasicGpsPosition
import app.gps.model.GpsPosition
import pl.lorletix.features.adsbanners.R
import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates

object SpanUtils {

    @JvmStatic
    fun SpannableString.applyTypefaceSpan(
        context: Context,
        typeface: String,
        @ColorRes color: Int = R.color.black_six,
        textSize: Float = 16f,
        text: String? = null,
    ) {
        // The typeface is created by family name in NORMAL style, the size is converted from sp to
        // pixels with the current display metrics, and the color resource is resolved to a color
        // int.
        val typefaceSpan = FontsTypefaceSpan(
            "",
            Typeface.create(typeface, Typeface.NORMAL),
            TypedValue.applyDimension(COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics),
            ContextCompat.getColor(context, color)
        )

        // Span only the given text when present, otherwise the whole string
        val range = text?.let {
            // Only the first occurrence is styled; for example, text "ab" in "xxab" spans 2 to 4.
            indexOf(it) to indexOf(it) + it.length
        } ?: (0 to this.length)

        setSpan(typefaceSpan, range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun Spannable.applyStyleSpan(
        textToTypeface: String,
        typeface: Int,
    ) {
        // Like applyTypefaceSpan, this styles only the first occurrence of textToTypeface.
        val range = indexOf(textToTypeface) to indexOf(textToTypeface) + textToTypeface.length
        setSpan(StyleSpan(typeface), range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun ILocation?.toLocationData(): GpsPosition {
        if (this == null) {
            return GpsPosition()
        }
        // Speed is multiplied by 3.6 and truncated toward zero, so 12.5 becomes 45, and bearing
        // loses its fraction.
        return GpsPosition(
            Coordinates(latitude, longitude),
            (speed * 3.6f).toInt(),
            bearing.toInt(),
            Clock2.getServerTime() / 1000
        )
    }

    @JvmStatic
    fun ILocation?.toLocationSnapshot(): BasicGpsPosition {
        if (this == null) {
            return BasicGpsPosition()
        }
        return BasicGpsPosition(
            Coordinates(latitude, longitude),
            (speed * 3.6f).toInt(),
            bearing.toInt(),
            Clock2.getServerTime() / 1000
        )
    }
}
