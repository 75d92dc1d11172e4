/*
 * Sets how fast a RecyclerView smooth scroll moves, scaled by screen density. The time per pixel
 * in milliseconds is 600 divided by densityDpi, so 480 dpi gives 1.25 ms per pixel.
 */
package app.dashboard.insurance.ocac.offers

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class DpiScaledSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return baseScrollSpeed / displayMetrics.densityDpi
    }

    companion object {
        private val baseScrollSpeed = 600f
    }
}
