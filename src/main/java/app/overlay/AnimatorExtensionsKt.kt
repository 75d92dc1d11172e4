/*
 * Wraps a ValueAnimator in an AnimatorHandle, passes both to the block, and returns the handle.
 */
package app.overlay

import android.animation.ValueAnimator

fun ValueAnimator.wrap(
    block: (T: ValueAnimator, wrapper: AnimatorHandle<ValueAnimator>) -> Unit,
): AnimatorHandle<ValueAnimator> {
  val wrapper = AnimatorHandle(this)
  block(this, wrapper)

  return wrapper
}
