/*
 * A Drawable that paints one fixed string in a color given as a color string, at fixed coordinates
 * and a fixed text size. Alpha and the color filter are applied to the same Paint, so they affect
 * the text only.
 */
package app.util4

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

internal class TextDrawable(private val text: String, private val color: String) : Drawable() {

    private val paint = Paint()

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable string, so a bad color
     * fails at construction rather than at draw time.
     */
    init {
        // Text color
        paint.color = Color.parseColor(color)
        // Text size in pixels
        paint.textSize = 38f

        // Typeface
        paint.typeface = Typeface.SANS_SERIF

        // Text align
        paint.style = Paint.Style.FILL // Fill colour
        paint.textAlign = Paint.Align.CENTER // Horizontally centered
    }

    override fun draw(canvas: Canvas) {

        // Position
        val xPos = 68f
        // With CENTER alignment, x=68 is the horizontal midpoint of the text and y=36 is its
        // baseline. The drawable's bounds are never consulted, so the text does not move or scale
        // with setBounds.
        val yPos = 36f
        canvas.drawText(text, xPos, yPos, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        // Always reports translucent, whatever alpha is set.
        return PixelFormat.TRANSLUCENT
    }
}
