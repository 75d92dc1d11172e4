/*
 * Provides screen measurements for overlay sizing, with each public helper delegating to a private
 * function. Width and real size come from the window manager's default display, and the shortest
 * side comes from system resources. Landscape is judged only by display rotation. It also maps
 * OverlaySize subclasses to short readable names.
 */
package app.overlay.state

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager
import app.device.AppEnvironment
import kotlin.math.min

/**
 * Screen width.
 */
fun Context.screenWidth(): Int = preciseScreenWidth()

/**
 * Returns an Int representing the length of the screen's shortest side.
 */
fun getShortestSide(): Int = shortestScreenSide()

/**
 * Boolean indicating whether the display is rotated by 90 or 270 degrees.
 */
fun Context.isLandscape() = isRealLandscape()

/**
 * Returns a Point object representing the real size of the screen in pixels.
 */
fun screenSize(): Point = realScreenSize()

//  ------------- Private part -------------

private fun Context.preciseScreenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)

    return displayMetrics.widthPixels
}

/**
 * Reads system Resources, so no Context is needed; a 1080 x 2340 display gives 1080.
 */
private fun shortestScreenSide(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return min(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

/**
 * Only rotation counts: 90 and 270 degrees give true, while 0 and 180 give false regardless of the
 * display's aspect ratio.
 */
private fun Context.isRealLandscape(): Boolean {
    val rotation = (this.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
    return when (rotation) {
        Surface.ROTATION_90,
        Surface.ROTATION_270 -> true
        else -> false
    }
}

/**
 * Matches exact classes only, so any class without a branch, such as OverlaySize itself, yields
 * "?".
 */
fun Class<out OverlaySize>.stateName(): String = when (this) {
    OverlaySize.CollapsedSize::class.java -> "Collapsed"
    OverlaySize.ExpandedSize::class.java -> "Expanded"
    OverlaySize.InformingSize::class.java -> "Informing"
    OverlaySize.TrafficInformingSize::class.java -> "TrafficInforming"
    else -> "?"
}

/**
 * Uses the application context from AppEnvironment, so callers need no Context; getRealSize
 * reports the full display including system decoration areas.
 */
private fun realScreenSize(): Point {
    val windowManager = AppEnvironment.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenSize = Point()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getRealSize(screenSize)

    return screenSize
}
