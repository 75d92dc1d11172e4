/*
 * Draws and measures a span with a fixed typeface, text size and color, faking bold or italic when
 * the previous typeface had a style the new one lacks.
 */
package pl.lorletix.libraries.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class FontsTypefaceSpan(family: String, private val newType: Typeface, private val textSize: Float, private val newColor: Int) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, newType, textSize, newColor)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, newType, textSize, newColor)
    }

    private fun applyStyle(paint: Paint, typeface: Typeface, size: Float, color: Int) {
        val oldStyle = paint.typeface?.style ?: 0
        // These are the style bits present before but missing from the new typeface. For example,
        // an old BOLD_ITALIC (3) with a NORMAL (0) typeface gives 3, so both fake bold and skew
        // are applied.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        // A color of 0 leaves the paint's existing color unchanged.
        if (color != 0) {
            paint.color = color
        }

        paint.textSize = size
        paint.typeface = typeface
    }
}
