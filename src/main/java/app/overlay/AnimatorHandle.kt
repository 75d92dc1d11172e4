/*
 * Exposes an Animator as a Cancellable, so cancel forwards to the animator.
 */
package app.overlay

import android.animation.Animator

class AnimatorHandle<out T : Animator>(val animator: T) : Cancellable {
  override fun cancel() {
    animator.cancel()
  }
}
