/*
 * Declares how to start add and remove animations on a ViewHolder with a caller-supplied Animator
 * listener, and how to cancel each kind.
 */
package app.animation.callback

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

interface AnimationCallback {
    fun animateAdd(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)

    fun cancelAdd(holder: RecyclerView.ViewHolder)

    fun animateRemove(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)

    fun cancelRemove(holder: RecyclerView.ViewHolder)
}
