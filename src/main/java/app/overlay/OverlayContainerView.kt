/*
 * Turns touches on a floating overlay window into EventBus events and drives the overlay's motion
 * after a gesture. Every event passes through onInterceptTouchEvent, which feeds the lazily built
 * GestureDetector and posts touching and not-touching events. Scrolls post new window positions,
 * flings start a FlingAnimation, and taps post a click. Running fling and edge animations share
 * activeFlings: a new scroll cancels them all, and animateToEdge does nothing while any remain.
 * When a fling ends, when the finger lifts, or when the job started after a move runs, the overlay
 * may slide horizontally to a screen edge.
 */
package app.overlay

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import app.coroutine.lifecycle.delayed
import app.crashlog.feature.ConsoleFileTagLogger
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import androidx.core.view.ViewCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import overlay.ScreenGeometry
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Intercepts touches on the overlay and posts move, touch and click events
 */
class OverlayContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val logger = ConsoleFileTagLogger("OverlayContainerView")

  /**
   * The pending job started on each ACTION_MOVE; it is replaced on the next move and cancelled on
   * ACTION_UP.
   */
  private var gestureJob: Job? = null

  /**
   * Signed finger movement between the last two scroll events, in raw screen pixels; only its sign
   * is used, to set the fling direction.
   */
  private var lastDeltaX = 0f
  private var lastDeltaY = 0f
  private val touchPoint = PointF(0f, 0f)

  /**
   * Assumes the view was added through WindowManager with WindowManager.LayoutParams; any other
   * params type throws ClassCastException here.
   */
  private val currentParams: WindowManager.LayoutParams
    get() = layoutParams as WindowManager.LayoutParams

  /**
   * Holds both FlingAnimation instances and edge-slide AnimatorHandles that are still running, so
   * a scroll can cancel all of them and animateToEdge can tell when motion is in progress.
   */
  private val activeFlings = mutableListOf<Cancellable>()

  private fun animateToEdge() {
    val prefType = PreferenceKey2.ATTRACT_FLOATING_ICON
    val prefs = AppPreferencesHolder.appPreferences
    // Reads the preference through whichever storage type the key reports as used; a key with no
    // type flag throws.
    val attractToEdge: Boolean = when {
      prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
      prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
      prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
      prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
      prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
      prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
      else -> throw IllegalArgumentException("PrefType has no Type")
    }
    if (!attractToEdge) {
      return
    }
    // Prevents a slide from starting while a fling or another slide is running. Callers must
    // therefore remove their own entry before calling this method.
    if (activeFlings.isNotEmpty()) {
      return
    }

    val resources = Resources.getSystem()
    // The slide target is x = 0 on the left half and the full display width otherwise, so the
    // window moves to the nearest side while keeping its y.
    val destinationX = if (ScreenGeometry.isPointOnLeftHalf(touchPoint)) {
      0
    } else {
      resources.displayMetrics.widthPixels
    }

    ValueAnimator.ofInt(currentParams.x, destinationX).wrap { animator, wrapper ->
      animator.addUpdateListener { valueAnimator ->
        val newX = valueAnimator.animatedValue as Int
        // Only x is animated; y is re-read from the current params on each frame, so any vertical
        // change made meanwhile is kept.
        val newY = currentParams.y

        EventBus.postEvent(OverlayMoveEvent(newX, newY))
      }
      animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        // ValueAnimator.cancel also reports onAnimationEnd, so a cancelled slide is removed here
        // as well.
        override fun onAnimationEnd(animation: Animator) {
          activeFlings.remove(wrapper)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

      })
      animator.duration = 300L
      // Added before start so that a concurrent animateToEdge call sees the slide as active.
      activeFlings += wrapper
      animator.start()
    }
  }

  private val gestureDetector: GestureDetector by lazy {
    GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
          override fun onShowPress(event: MotionEvent) {
            logger.writeDebug("onShowPress ${event.x} ${event.y} | raw: ${event.rawX} ${event.rawY}")
          }

          override fun onLongPress(event: MotionEvent) {
            logger.writeDebug("onLongPress ${event.x} ${event.y} | raw: ${event.rawX} ${event.rawY}")
          }

          // Reports the touch position relative to this view, unlike the move events, which use
          // screen positions.
          override fun onSingleTapUp(event: MotionEvent): Boolean {
            logger.writeDebug("onSingleTapUp ${event.x} ${event.y} | raw: ${event.rawX} ${event.rawY}")
            // Posted with retain = false, unlike the move and touch events.
            EventBus.postEvent(
                OverlayClickedEvent(
                    touchX = event.x.roundToInt(),
                    touchY = event.y.roundToInt()
                ),
                retain = false
            )
            return false
          }

          override fun onDown(event: MotionEvent): Boolean {
            logger.writeDebug("onDown ${event.x} ${event.y} | raw: ${event.rawX} ${event.rawY}")
            return false
          }

          override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
          ): Boolean {
            logger.writeDebug(
                "onFling velX: $velocityX velY: $velocityY Last change: $lastDeltaY" +
                    "| raw: e1: ${e1.rawX} ${e1.rawY} | e2: ${e2.rawX} ${e2.rawY}"
            )

            // Each fling axis takes the magnitude of the detector's velocity and the sign of the
            // last scroll delta, e.g. velocityX = -800 with lastDeltaX = 5 gives 800. A zero delta
            // gives zero velocity on that axis.
            val flingAnimation = FlingAnimation(
                startX = currentParams.x.toFloat().coerceAtLeast(0f),
                startY = currentParams.y.toFloat().coerceAtLeast(0f),
                velocityX = abs(velocityX) * sign(lastDeltaX),
                velocityY = abs(velocityY) * sign(lastDeltaY)
            )
            // An axis that has no value in this callback falls back to the window's current
            // coordinate, and both are clamped to be at least 0.
            flingAnimation.onSettled = { newX: Float?, newY: Float? ->
              val adjustedX = (newX?.toInt() ?: currentParams.x).coerceAtLeast(0)
              val adjustedY = (newY?.toInt() ?: currentParams.y).coerceAtLeast(0)
              EventBus.postEvent(
                  OverlayMoveEvent(
                      newX = adjustedX,
                      newY = adjustedY
                  ),
              )

              // Make sure last deltas are accurate
              touchPoint.set(adjustedX.toFloat(), adjustedY.toFloat())
            }
            flingAnimation.onCancel = { self ->
              activeFlings.remove(self)
            }
            // Removing this fling first matters, because animateToEdge returns early while
            // activeFlings is not empty.
            flingAnimation.onEnd = { self ->
              activeFlings.remove(self)
              animateToEdge()
            }
            activeFlings += flingAnimation
            flingAnimation.start()
            return true
          }

          override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
          ): Boolean {
            logger.writeDebug(
                "onScroll distX: $distanceX distY: $distanceY | raw: e1: ${e1.rawX} ${e1.rawY} | e2: ${e2.rawX} ${e2.rawY}"
            )

            // Cancelling removes entries from activeFlings, so iterate over a copy
            activeFlings.toList().forEach { it.cancel() }

            // Deltas are measured against touchPoint, which a fling's onSettled may also have
            // moved.
            lastDeltaX = e2.rawX - touchPoint.x
            lastDeltaY = e2.rawY - touchPoint.y
            touchPoint.set(e2.rawX, e2.rawY)

            // Raw finger position minus the grab offset inside the view keeps the same spot under
            // the finger. For example, a view grabbed at x = 20 with the finger at raw x = 300
            // moves to x = 280.
            val newX = (e2.rawX - e1.x).toInt().coerceAtLeast(0)
            val newY = (e2.rawY - e1.y).toInt().coerceAtLeast(0)
            EventBus.postEvent(
                OverlayMoveEvent(
                    newX = newX,
                    newY = newY
                ),
            )
            return true
          }
        }
    )
        .apply {
          // With long press disabled, holding still does not suppress a later scroll.
          setIsLongpressEnabled(false)
        }
  }

  private val exclusionRects = mutableListOf<Rect>()
  private val viewBounds = Rect()

  init {
    // The list keeps a reference to viewBounds, so onLayout updates this entry by changing
    // viewBounds in place.
    exclusionRects.add(viewBounds)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Every event goes to the detector before the move and up handling below.
    gestureDetector.onTouchEvent(ev)

    val touchX = ev.rawX.toInt().coerceAtLeast(0)
    val touchY = ev.rawY.toInt().coerceAtLeast(0)
    if (ev.action == MotionEvent.ACTION_MOVE) {
      EventBus.postEvent(
          OverlayTouchEvent(
              isTouching = true,
              touchX = touchX,
              touchY = touchY,
          )
      )

      gestureJob?.cancel()
      // Each move restarts this job. If it runs before another move or an up cancels it, it ends
      // the touch state and may slide the overlay to an edge.
      gestureJob = delayed(1_000, Dispatchers.Main) {
        EventBus.postEvent(
            OverlayTouchEvent(
                isTouching = false,
                touchX = touchX,
                touchY = touchY,
            ),
        )
        animateToEdge()
      }
    }

    if (ev.action == MotionEvent.ACTION_UP) {
      gestureJob?.cancel()
      EventBus.postEvent(
          OverlayTouchEvent(
              isTouching = false,
              touchX = touchX,
              touchY = touchY,
          )
      )
      animateToEdge()
    }
    // Always returning false leaves the event for child views; this method only watches events as
    // they pass.
    return false
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    if (changed) {
      viewBounds.set(left, top, right, bottom)
      // Re-sent only when the bounds change, and it asks the system not to treat touches in this
      // area as system gestures.
      ViewCompat.setSystemGestureExclusionRects(this, exclusionRects)
    }
  }
}
