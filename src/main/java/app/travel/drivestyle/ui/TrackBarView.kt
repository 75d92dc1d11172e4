package app.travel.drivestyle.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import pl.lorletix.features.prirenor.R

class TrackBarView(context: Context, val totalWidth: Int, val totalCount: Int, val xStart: Int, val xEnd: Int) : View(context) {

    private val paint = Paint()

    fun reset() {

    }

    override fun onDraw(canvas: Canvas) {

        paint.color = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.gray_background, null)
        paint.style = Paint.Style.FILL

        // The width is scaled by the count ratio in Double arithmetic, so fractions are kept; a
        // totalCount of zero gives an infinite or NaN position.
        val x1 = totalWidth * 1.0 * xStart / totalCount
        val x2 = totalWidth * 1.0 * xEnd / totalCount

        canvas.drawRect(x1.toInt().toFloat(), 0f, x2.toInt().toFloat(), 40f, paint)
    }

}
