/*
 * A round speed badge for the map. It inflates a layout that holds one speed TextView and
 * recolours that view's background tint and text. It shows the speed as a number and replaces its
 * outline with an oval each time its size changes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.speed.speedview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import app.map.ui.speed.SpeedControls
import app.util2.setTextIfChanged
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.core.R

class MapSpeedViewImpl @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), SpeedControls {

    init {
        // Inflating with a null parent drops the root's layout_ attributes, so addView gives it
        // FrameLayout's default match_parent size.
        val inflatedRoot = LayoutInflater.from(context).inflate(R.layout.tv_speed, null)
        addView(inflatedRoot)
    }

    override fun setTextResource(@ColorRes resId: Int) {
        findViewById<TextView>(R.id.textViewSpeed).backgroundTintList = ColorStateList.valueOf(resId.resolveColor(context))
        // Text uses colorOnSurface only on a colorSurface background; any other tint, such as a
        // warning colour, gets white_four text.
        val textColor = if (resId == R.color.colorSurface) R.color.colorOnSurface.resolveColor(context) else R.color.white_four.resolveColor()
        findViewById<TextView>(R.id.textViewSpeed).setTextColor(textColor)
    }

    override fun setUnitTilt(tilt: Boolean) {
    }

    override fun setSpeed(speed: Int) {
        // The speed shows as its plain decimal string, so 57 becomes "57", with no unit.
        findViewById<TextView>(R.id.textViewSpeed).setTextIfChanged(speed.toString())
    }

    fun reset() {}

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Clip the view to an oval matching its current size
        outlineProvider = OvalOutlineProvider(w, h)
    }

    // The size is captured when the provider is built rather than read from the view, so the oval
    // spans (0,0)–(w,h) from the last onSizeChanged, and a 120×80 view gets an ellipse, not a
    // circle.
    inner class OvalOutlineProvider(private val outlineWidth: Int, private val outlineHeight: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, outlineWidth, outlineHeight)
        }
    }
}
