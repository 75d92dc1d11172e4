/*
 * Draws an ImageSpan drawable centred vertically on the middle of the font rather than sitting on
 * the baseline. getSize stretches the line metrics around that middle to fit the drawable's
 * height, and draw shifts the drawable so its centre meets it. The drawable must be non-null,
 * since the constructor forces it with !!, and its bounds must be set beforehand.
 */
package app.util4

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableImageSpan(d : Drawable?) : ImageSpan(d!!) {

    override fun draw(canvas : Canvas, text : CharSequence?, start : Int, end : Int, x : Float,
                      top : Int, y : Int, bottom : Int, paint : Paint) {

        val b = drawable
        canvas.save()

        val fmPaint = paint.getFontMetricsInt()
        val fontHeight = fmPaint.descent - fmPaint.ascent
        // Middle of the glyph box in canvas coordinates. Baseline 100, ascent -20 and descent 5
        // give 100 + 5 - 12 = 93, so a 16-pixel drawable gets transY 85.
        val centerY = y + fmPaint.descent - fontHeight / 2
        val transY = centerY - (b.bounds.bottom - b.bounds.top) / 2

        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()

    }

    override fun getSize(paint : Paint, text : CharSequence?, start : Int, end : Int,
                         fm : Paint.FontMetricsInt?) : Int {

        val d = drawable
        val rect = d.bounds

        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2

            // These metrics are relative to the baseline. Ascent -20 and descent 5 give centre -8,
            // so a 30-pixel drawable yields ascent -23 and bottom 7.
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }

        // The right bound serves as the width, which matches the drawable only when its left bound
        // is 0.
        return rect.right
    }

}
