/*
 * A round, elevated image button that keeps a checked flag and toggles it on each click through
 * the `value` setter. The setter stores the state, recolors the icon and background to match, and
 * then calls the one registered listener. The constructor sets the circle background, elevation
 * and padding, then applies the unchecked colors.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.device.floatDpToPx
import app.device.intDpToPx
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.core.R

class MapCheckableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Setting this from code also calls the listener, even when the new value equals the old one.
     */
    var value: Boolean
        get() = checked
        set(value) {
            checked = value
            updateColors()
            // The callback runs after the recolor, so the listener already sees the button in its
            // new state.
            onCheckedChangeListener?.invoke(value)
        }

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    private var checked: Boolean = false

    init {
        setBackgroundResource(R.drawable.surface_color_circle_button)
        elevation = 4f.floatDpToPx(context)
        val padding = 8.intDpToPx(context)
        setPadding(padding, padding, padding, padding)

        isClickable = true

        // `checked` starts false, so the button opens with the surface background and on-surface
        // icon tint.
        updateColors()
    }

    private fun updateColors() {
        // Checked gives a lipstick background with a white_four icon, and unchecked gives a
        // colorSurface background with a colorOnSurface icon.
        val (background, tint) = (
            if (checked) R.color.lipstick to R.color.white_four
            else R.color.colorSurface to R.color.colorOnSurface
        )
        imageTintList = ColorStateList.valueOf(resolveColor(tint, context))
        backgroundTintList = ColorStateList.valueOf(resolveColor(background, context))
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    override fun performClick(): Boolean {
        // The state flips before super.performClick runs, so any OnClickListener sees the new
        // value.
        value = !checked
        return super.performClick()
    }
}
