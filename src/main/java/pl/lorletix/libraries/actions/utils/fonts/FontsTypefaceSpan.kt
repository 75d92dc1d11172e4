/*
 * Applies a fixed typeface, text size and optional color to spanned text, both when drawing and
 * when measuring, so measured layout matches what is drawn.
 */
package pl.lorletix.libraries.actions.utils.fonts

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class FontsTypefaceSpan(family: String, private val newType: Typeface, private val textSize: Float, private val newColor: Int)
    : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTextStyle(ds, newType, textSize, newColor)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTextStyle(paint, newType, textSize, newColor)
    }

    private fun applyTextStyle(paint: Paint, typeface: Typeface, textSize: Float, color: Int) {
        var oldTypeface = paint.typeface
        val oldStyle = oldTypeface?.style ?: 0
        // Style bits the old typeface had but the new one lacks. For example, old BOLD_ITALIC (3)
        // with new ITALIC (2) gives 3 and not 2 = 1, so fake bold is switched on.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        // A color of 0 keeps the paint's current color.
        if (color != 0) {
            paint.color = color
        }
        paint.textSize = textSize
        paint.typeface = typeface
    }
}
