/*
 * Runs a bottom-centred overlay close target that slides in and out, grows when enlarged and
 * shrinks away on close. The view inflates its own layout, starts invisible and offset down by its
 * own size. setHidden animates the vertical offset, setEnlarged animates the inner image's scale,
 * and close shrinks that image to zero and then runs a callback. The hidden, enlarged and closing
 * flags are shared by these methods, and each method cancels the earlier animator of its kind
 * before starting a new one.
 */
package app.overlay.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.crashlog.feature.ConsoleFileTagLogger
import app.log2.CompositeLogger
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.isApiAtLeast
import pl.lorletix.libraries.utils.kotlin.setVisible

class OverlayCloseView @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: FrameLayout(context, attrs, defStyleAttr) {

	private val logger: CompositeLogger = ConsoleFileTagLogger("OverlayCloseView", "app-log.txt")

	/**
	 * Size in pixels, also used as the slide distance, so the view can move a full height within
	 * its bottom-anchored window.
	 */
	private val closeSize = resources.getDimension(R.dimen.overlay_close_size)

	private val windowManager
		get() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

	private val closeImage by lazy { findViewById<ImageView>(R.id.closeImage) }

	private var translationAnimator: Animator? = null

	private var scaleAnimator: Animator? = null

	private var hidden = false

	private var closing = false

	private var enlarged = false

	init {

		inflate(context, R.layout.view_overlay_close, this)

		// This starting offset matches the position that setHidden(false) animates to, the same as
		// the initial hidden flag.
		translationY = closeSize
		setVisible(false)
	}


	companion object {
		private const val TAG = "OverlayCloseView"
	}

	fun close(onEnd: () -> Unit) {

		closing = true

		// Cancelling both animators stops an in-flight grow or slide from writing over the shrink.
		scaleAnimator?.cancel()
		translationAnimator?.cancel()

		// Starts from the current scale, so an enlarged image shrinks from 1.4 to 0 over 200 ms.
		ValueAnimator.ofFloat(closeImage.scaleX, 0f).apply {

			duration = 200

			doOnStart {
				setVisible(true)
			}

			addUpdateListener { a ->

				val value = a.animatedValue as Float

				closeImage.scaleX = value
				closeImage.scaleY = value
			}

			doOnEnd {

				setVisible(false)

				onEnd()
			}

			start()
		}
	}


	fun setHidden(hidden: Boolean) {

		// Same-state calls are skipped only while closing is unset, and nothing resets it, so
		// after close every call animates again.
		if (hidden == this.hidden && !closing) {
			return
		}

		this.hidden = hidden

		// Hidden moves to offset 0 and shown moves to closeSize: with closeSize 96 px,
		// setHidden(false) slides from 0 to 96 over 400 ms.
		val factor = if(hidden) 0f else 1f

		translationAnimator?.cancel()

		ValueAnimator.ofFloat(translationY, closeSize * factor).apply {

			interpolator = FastOutSlowInInterpolator()
			duration = 400

			doOnStart {
				setVisible(true)
			}

			addUpdateListener { a ->

				translationY = a.animatedValue as Float
			}

			doOnEnd {
				setVisible(hidden)
			}

			startDelay = if(hidden) 100 else 0

			start()
		}.also {
			translationAnimator = it
		}
	}

	/**
	 * Builds a square window from the close size, as an application overlay on API 26+ and a phone
	 * window below that, not focusable so key input stays with other windows.
	 */
	fun getDefaultWindowLayoutParams() = WindowManager.LayoutParams(
			context.resources.getDimension(R.dimen.overlay_close_size).toInt(),
			context.resources.getDimension(R.dimen.overlay_close_size).toInt(),
			if (isApiAtLeast(26)) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
			else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
			PixelFormat.TRANSLUCENT).apply {
		gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
	}

	fun setEnlarged(enlarged: Boolean) {

		if (enlarged == this.enlarged && !closing) {
			return
		}

		this.enlarged = enlarged

		val factor = if (enlarged) 1.4f else 1f

		scaleAnimator?.cancel()

		// Starting from the current scale keeps an interrupted grow or shrink continuous, for
		// example 1.2 up to 1.4 rather than jumping from 1.
		ValueAnimator.ofFloat(closeImage.scaleX, factor).apply {

			duration = 200

			addUpdateListener { a ->

				val value = a.animatedValue as Float

				closeImage.scaleX = value
				closeImage.scaleY = value
			}

			start()
		}.also {
			scaleAnimator = it
		}
	}

}
