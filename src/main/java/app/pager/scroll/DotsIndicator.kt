/*
 * Draws a row of 8dp round dots and tints the one at activeIndex as selected; nothing ties it to a
 * pager, so the caller must keep it in step. setDotsCount rebuilds the row and checks activeIndex
 * while building. Setting activeIndex retints the existing dots. So the two calls can come in
 * either order.
 */
package app.pager.scroll

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.device.intDpToPx
import app.util2.setMargins
import app.util4.getColorFromRes
import app.util4.isNightMode
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 *         Watch out. Indicator is not bound to pager!
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dots = mutableListOf<View>()
    var activeIndex: Int = 0
        set(value) {
            field = value
            // An index outside 0 until the dot count leaves every dot with the inactive tint.
            dots.forEachIndexed { i, v -> updateDotColor(v, value == i) }
        }

    private fun createDot(): View {
        val view = View(context)

        view.layoutParams = android.widget.LinearLayout.LayoutParams(
            8.intDpToPx(),
            8.intDpToPx()
        )
        view.setMargins(left = 6.intDpToPx(), right = 6.intDpToPx())

        view.setBackgroundResource(R.drawable.oval_white)
        view.backgroundTintList = ColorStateList.valueOf(getInActiveColorRes().getColorFromRes(context))

        return view
    }

    private fun updateDotColor(view: View, isSelected: Boolean) {
        // The inactive tint is chosen from night mode at call time, so dots keep their tint until
        // the next update.
        val dotColorRes = if (isSelected) R.color.lipstick else getInActiveColorRes()
        view.backgroundTintList = ColorStateList.valueOf(dotColorRes.getColorFromRes(context))
    }

    private fun getInActiveColorRes() = if (isNightMode(context)) R.color.white_four_30 else R.color.black_six_12

    fun setDotsCount(count: Int) {
        dots.clear()
        removeAllViews()
        repeat(count) { i ->
            val dot = createDot()
            addView(dot)
            dots.add(dot)
            // createDot already gives the inactive tint, so only the dot at activeIndex needs
            // retinting here.
            if (activeIndex == i) updateDotColor(dot, true)
        }
    }

    fun reset() {}
}
