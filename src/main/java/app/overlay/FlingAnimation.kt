package app.overlay

import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringForce

/**
 * Moves the overlay after a fling, animating the x and y positions separately.
 */
class FlingAnimation(
    private val startX: Float,
    private val startY: Float,
    private val velocityX: Float,
    private val velocityY: Float,
) : Cancellable {

  private companion object {
    private const val DAMPING_RATIO = 1.2f
    // An overdamped spring (this ratio, medium stiffness) given the fling's speed glides to rest
    // about this many seconds' worth of that speed further on.
    private const val GLIDE_SECONDS = 0.05f
  }

  private var xSpring: SpringAnimation? = null
  private var ySpring: SpringAnimation? = null

  private var pendingX: Float? = null
  private var pendingY: Float? = null

  /**
   * Called with the latest x,y values once both axes have a value or have ended
   */
  var onSettled: (Float?, Float?) -> Unit = { _, _ -> }

  /**
   * Called when the fling has completely stopped, aka both axis animations have ended
   */
  var onEnd: (FlingAnimation) -> Unit = {}

  /**
   * Called when the fling has been cancelled
   */
  var onCancel: (FlingAnimation) -> Unit = {}

  /**
   * Returns early while an axis is still running without a new value, so onSettled gets one report
   * per pair of axis updates. An axis that has ended passes null. Once both axes have ended, onEnd
   * fires instead.
   */
  private fun checkFinished() {
    // Each axis is ready once its value has been updated or its animation has ended
    val isPendingXSet = pendingX ?: if (xSpring != null) return else null
    val isPendingYSet = pendingY ?: if (ySpring != null) return else null
    // Values still pending when the last axis ends are dropped, not reported.
    if ((xSpring == null && ySpring == null)) {
      // both animations have ended
      onEnd(this)
      return
    }

    onSettled(isPendingXSet, isPendingYSet)
    pendingX = null
    pendingY = null
  }

  override fun cancel() {
    xSpring?.cancel()
    ySpring?.cancel()
    onCancel(this)
  }

  fun start() {
    val xSpring = SpringAnimation(FloatValueHolder(startX)).apply {
      setStartVelocity(velocityX)
      spring = SpringForce(startX + velocityX * GLIDE_SECONDS)
      spring.dampingRatio = DAMPING_RATIO
      addUpdateListener { animation, value, velocity -> pendingX = value; checkFinished() }
      addEndListener { animation, canceled, value, velocity ->
        this@FlingAnimation.xSpring = null
        if (!canceled) checkFinished()
      }
    }
    xSpring.start()

    val ySpring = SpringAnimation(FloatValueHolder(startY)).apply {
      setStartVelocity(velocityY)
      spring = SpringForce(startY + velocityY * GLIDE_SECONDS)
      spring.dampingRatio = DAMPING_RATIO
      addUpdateListener { animation, value, velocity -> pendingY = value; checkFinished() }
      addEndListener { animation, canceled, value, velocity ->
        this@FlingAnimation.ySpring = null
        if (!canceled) checkFinished()
      }
    }
    ySpring.start()

    this.xSpring = xSpring
    this.ySpring = ySpring
  }
}
