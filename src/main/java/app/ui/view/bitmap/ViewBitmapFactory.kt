package app.ui.view.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view into a new bitmap of the view's size.
 */
object ViewBitmapFactory {

    /**
     * A view that is not laid out yet (one just inflated) is first measured at its wanted size.
     */
    fun toBitmap(view: View, laidOut: Boolean): Bitmap {
        if (!laidOut) {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
