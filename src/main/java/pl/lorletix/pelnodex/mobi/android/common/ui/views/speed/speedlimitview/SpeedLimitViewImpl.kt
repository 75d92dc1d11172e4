/*
 * An oval speed-limit badge like the map variant, but with its own background drawable and with
 * the text's letter spacing tightened to -2 right after inflation. It starts hidden; reset makes
 * it visible and refresh hides it again. setSpeedLimit and setFontSize update the single text
 * view.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.speed.speedlimitview

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.util2.setTextIfChanged
import app.map.ui.display.DisplayControls
import pl.lorletix.pelnodex.mobi.android.common.ui.views.LetterSpacingTextView
import pl.lorletix.pelnodex.mobi.android.core.R

class SpeedLimitViewImpl : LinearLayout, DisplayControls {

    private val placeholderText: String = "?"

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet?, style: Int) : super(context, attr, style) {
        initView(context)
    }

    private fun initView(context: Context) {
        setBackgroundResource(R.drawable.speed_limit_view)
        val inflater = context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the layout's own layout_ parameters are dropped and the
        // child gets this LinearLayout's defaults.
        addView(inflater.inflate(R.layout.tv_speed_limit, null))
        // Runs after addView, because the text view exists here only once the layout has been
        // inflated and added.
        findViewById<LetterSpacingTextView>(R.id.tv_actual_speed_limit).setSpacing(-2f)
        visibility = View.GONE
    }

    fun release() {

    }

    override fun reset() {
        visibility = View.VISIBLE
    }

    override fun refresh() {
        visibility = View.GONE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each resize swaps in a provider sized w by h, so a 40x40 view gets a circular
            // outline.
            outlineProvider = OvalOutlineProvider(w, h)
        }
    }

    override fun setFontSize(size: Float) {
        findViewById<LetterSpacingTextView>(R.id.tv_actual_speed_limit).setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    override fun setOnClick(listener: OnClickListener) {
        super.setOnClickListener(listener)
    }

    override fun setSpeedLimit(speed: Int) {
        // A positive limit such as 90 shows "90"; 0 or below falls back to "?".
        findViewById<LetterSpacingTextView>(R.id.tv_actual_speed_limit).setTextIfChanged(if (speed > 0) speed.toString() else placeholderText)
    }

    @TargetApi(value = 21)
    inner class OvalOutlineProvider(
        /**
         * Width
         */
        var width: Int,
        /**
         * Height
         */
        var height: Int
    ) : ViewOutlineProvider() {

        /**
         * Width and height are fixed per provider instance; onSizeChanged replaces the instance
         * instead of updating them.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, this.width, this.height)
        }
    }
}
