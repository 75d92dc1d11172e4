/*
 * Drives a bottom sheet's look from the Material BottomSheetBehavior callbacks. As the sheet
 * slides, onSlide widens it from collapsedWidth toward expandedWidth and cross-fades hiddenContent
 * against observedCount. When the sheet settles collapsed or expanded, onStateChanged notifies the
 * BottomSheetListener once per change, using lastState, and swaps the ImageSwitcher image with a
 * matching rotation animation. Listener calls and image swaps happen only when images is non-null.
 */
package app.alvitia

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.common.device.intDpToPxAppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.isPortrait
import kotlin.math.abs
import kotlin.math.pow

class BottomSheetSlideListener(
    private val collapsedWidth: Int,
    context: Context,
    val imageSwitcher: ImageSwitcher? = null,
    val images: Array<Int>? = null,
    val hiddenContent: List<View>,
    private val listener: BottomSheetListener,
    private val observedCount: TextView,
    bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Full screen width in portrait; in landscape, 56 dp converted to pixels is left uncovered.
     */
    private val expandedWidth: Int = if (context.isPortrait()) {
        context.resources.displayMetrics.widthPixels
    } else {
        context.resources.displayMetrics.widthPixels - intDpToPxAppContext(56)
    }

    private val rotateMoreAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_more_icon)
    private val rotateStarAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_star)

    init {
        imageSwitcher?.setInAnimation(rotateMoreAnimation)
    }

    /**
     * Starts at a value that is not a BottomSheetBehavior state, so the first collapsed or
     * expanded report is never mistaken for a repeat.
     */
    private var lastState: Int = -54433

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Ease the sheet width between the collapsed and the expanded width as it slides
        val width: Double
        // Exponential ease: t is about 0.2 at offset 0, about 0.6 at offset 0.1 (2^1 = 2, so
        // 1.000794 - 0.400397), and about 1.0 at offset 1, so most of the widening happens early
        // in the slide.
        val t = {
            1.000794 - (0.8007937 / (2.0.pow((slideOffset / 0.1002146))))
        }.invoke()

        // Negative offsets, between hidden and collapsed, make the power below 1, so t falls under
        // 0.2 and the collapsed width is kept.
        if (t <= 0.2) {
            width = collapsedWidth.toDouble()
        } else if (t >= 1) {
            width = expandedWidth.toDouble()
        } else {
            width = t * expandedWidth
        }

        // Map the slide offset to an alpha clamped to [0, 1]
        var alpha = slideOffset * 2.5f - 1.5f
        // Content stays invisible up to offset 0.6 (0.6 * 2.5 - 1.5 = 0) and is fully opaque from
        // 1.0; offset 0.8 gives 0.5.
        if (alpha > 1f) alpha = 1f
        if (alpha < 0f) alpha = 0f

        // Hide elements based on alpha
        hiddenContent.forEach { it.alpha = alpha }

        // Fade the observed count opposite to the hidden content
        observedCount.alpha = abs(1f - alpha)

        val bottomSheetLayoutParams = bottomSheet.layoutParams.apply {
            this.width = width.toInt()
        }
        // Assigning the params back makes the view request a new layout, so the new width takes
        // effect.
        bottomSheet.layoutParams = bottomSheetLayoutParams
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        images?.let {
            when {
                // Dragging and settling states do not update lastState, so collapsed, then
                // dragging, then collapsed again calls onCollapsed only once.
                newState == BottomSheetBehavior.STATE_COLLAPSED && newState != lastState -> {
                    lastState = newState
                    listener.onCollapsed()
                    // The in-animation is set before the image changes so that this switch uses
                    // it.
                    imageSwitcher?.setInAnimation(rotateStarAnimation)
                    imageSwitcher?.setImageResource(it.last())
                }
                newState == BottomSheetBehavior.STATE_EXPANDED && newState != lastState -> {
                    lastState = newState
                    listener.onExpanded()
                    imageSwitcher?.setInAnimation(rotateMoreAnimation)
                    // Expanded shows index 1 and collapsed shows the last entry, so images needs
                    // at least two entries.
                    imageSwitcher?.setImageResource(it[1])
                }
            }
        }
    }
}
