/*
 * Animates RecyclerView items with a vertical shift and a fade together. setInitialOffset moves a
 * view down by its own height and makes it transparent, and animateAddImpl brings translationY to
 * 0 and alpha to 1. animateRemoveImpl reverses both. Durations, start delays and the interpolator
 * come from inherited members, and each animation gets a listener built from the holder.
 */
package app.animation

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Views appear by rising while their alpha changes.
 */
class VerticalFadeAnimator : ItemAnimatorBase {

    constructor()

    constructor(interpolator: Interpolator) {
        setInterpolator(interpolator)
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().run {
            translationY(0f)
            alpha(1f)
            duration = addDuration
            interpolator = this@VerticalFadeAnimator.interpolator
            setListener(AddAnimationListener(holder))
            startDelay = addDelay(holder)
            start()
        }
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().run {
            // The offset is the item's own height, so a 100-px row drops 100 px while fading to
            // alpha 0.
            translationY(holder.itemView.height.toFloat())
            alpha(0f)
            duration = removeDuration
            interpolator = this@VerticalFadeAnimator.interpolator
            setListener(RemoveAnimationListener(holder))
            startDelay = removeDelay(holder)
            start()
        }
    }

    /**
     * Both properties are set here because animateAddImpl animates both back to 0 and 1; without
     * the alpha step the item would rise while already fully visible.
     */
    override fun setInitialOffset(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            translationY = holder.itemView.height.toFloat()
            alpha = 0f
        }
    }

}
