/*
 * An image view that draws a compass icon with 4dp padding on a circle background tinted with the
 * resolved surface color. setCompassRotation turns the icon to the given angle and shows it only
 * while that angle is non-zero.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.device.intDpToPx
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val dpInPx = 4.intDpToPx(context)
        setPadding(dpInPx, dpInPx, dpInPx, dpInPx)
        setImageResource(R.drawable.compass_24px)
        setBackgroundResource(R.drawable.circle_white_four)
        backgroundTintList = ColorStateList.valueOf(R.color.colorSurface.resolveColor(context))
    }

    fun setCompassRotation(compassRotation: Float) {
        rotation = compassRotation
        // Only exactly 0f hides the view; even 0.1f keeps it visible.
        setVisible(compassRotation != 0f)
    }

    fun reset() {

    }
}
