/*
 * Computes the close target's screen rectangle: an overlay_close_size square centered
 * horizontally, whose top sits the icon size plus a 16 dp margin above the bottom edge.
 */
package overlay

import android.content.res.Resources
import android.graphics.RectF
import app.device.AppEnvironment
import app.device.intDpToPx
import pl.lorletix.features.overlay.R

internal object ScreenBoundsFactory : () -> RectF {
    override fun invoke(): RectF {
        val screenSize = Resources.getSystem().displayMetrics
        val iconSize = AppEnvironment.context.resources.getDimension(R.dimen.overlay_close_size)
        val halfSize = iconSize / 2
        val iconMargin = intDpToPx(16)
        // For example, a 1080x1920 screen with a 120 px icon and a 48 px margin gives left 480,
        // top 1752, right 600 and bottom 1920; the width is halved as an Int first.
        return RectF(
                screenSize.widthPixels / 2 - halfSize,
                screenSize.heightPixels.toFloat() - iconSize - iconMargin,
                screenSize.widthPixels / 2 + halfSize,
                screenSize.heightPixels.toFloat()
        )
    }
}
