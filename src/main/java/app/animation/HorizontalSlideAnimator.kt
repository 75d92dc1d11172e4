/*
 * Slides RecyclerView items horizontally. setInitialOffset pushes a view right by the root view's
 * width, animateAddImpl animates translationX back to 0, and animateRemoveImpl animates it out to
 * that width again. Both animations take their duration, start delay and interpolator from
 * inherited members, and each attaches a listener built from the holder.
 */
package app.animation

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Items slide in from the right side and slide out to it.
 */
class HorizontalSlideAnimator : ItemAnimatorBase {

    constructor()

    /**
     * Stores the interpolator through setInterpolator, so both animations pick it up when they
     * read interpolator.
     */
    constructor(interpolator: Interpolator) {
        setInterpolator(interpolator)
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().run {
            translationX(0f)
            duration = addDuration
            interpolator = this@HorizontalSlideAnimator.interpolator
            setListener(AddAnimationListener(holder))
            startDelay = addDelay(holder)
            start()
        }
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().run {
            // The distance is the root view's width, not the item's, so the item ends fully past
            // the right edge; a 1080-px-wide root gives translationX 1080.
            translationX(holder.itemView.rootView.width.toFloat())
            duration = removeDuration
            interpolator = this@HorizontalSlideAnimator.interpolator
            setListener(RemoveAnimationListener(holder))
            startDelay = removeDelay(holder)
            start()
        }
    }

    /**
     * Uses the same root-width offset that removal ends on, so the add animation toward 0 starts
     * off-screen on the right and slides in.
     */
    override fun setInitialOffset(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            translationX = holder.itemView.rootView.width.toFloat()
        }
    }

}
