/*
 * Shows a round compass icon rotated to a given angle, hidden while the angle equals zero.
 */
package pl.lorletix.features.talrafen.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.device.intDpToPx
import pl.lorletix.libraries.uicomponents.R
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible

class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Styling is fixed in code: 4 dp padding on every side and a circular background tinted with
     * colorSurface.
     */
    init {
        intDpToPx(4, context).let { setPadding(it, it, it, it) }
        setImageResource(R.drawable.compass_24px)
        setBackgroundResource(R.drawable.circle_white_four)
        backgroundTintList = ColorStateList.valueOf(resolveColor(R.color.colorSurface, context))
    }

    /**
     * The angle goes straight to View.setRotation in degrees; 360f keeps the view visible although
     * it looks the same as 0f.
     */
    fun setCompassRotation(compassRotation: Float) {
        setRotation(compassRotation)
        this.setVisible(compassRotation != 0f)
    }
}
