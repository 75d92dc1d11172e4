package app.overlay.view

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import app.overlay.state.OverlayErrorState
import overlay.binding.OverlayBubbleBinding
import pl.lorletix.features.overlay.R
import pl.lorletix.libraries.utils.kotlin.getDimensionInPixels
import pl.lorletix.libraries.utils.kotlin.isApiAtLeast
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * The speech bubble beside the collapsed overlay: it names the current error (EmptyErrorState
 * shows none) and follows the collapsed overlay's window.
 */
class OverlayBubbleView @JvmOverloads constructor(
		context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: FrameLayout(context, attrs, defStyleAttr) {

	private val binding = OverlayBubbleBinding.inflate(android.view.LayoutInflater.from(context), this)

	private val windowManager
		get() = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

	val windowLayoutParams = WindowManager.LayoutParams(
			WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.WRAP_CONTENT,
			if (isApiAtLeast(26)) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
			else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
			PixelFormat.TRANSLUCENT).apply {
		gravity = Gravity.LEFT or Gravity.TOP
	}

	fun setErrorState(errorState: OverlayErrorState) {
		val title = errorState.titleRes
		binding.overlayBubbleTextView.setVisible(title != null)
		title?.let { binding.overlayBubbleTextView.setText(it) }
	}

	/**
	 * Places the bubble right of the collapsed overlay at (x, y); a bubble not in a window only
	 * keeps the position for when it is added.
	 */
	fun updateBubble(x: Int, y: Int) {
		windowLayoutParams.x = x + R.dimen.overlay_collapsed_width.getDimensionInPixels(context)
		windowLayoutParams.y = y
		if (isAttachedToWindow) windowManager.updateViewLayout(this, windowLayoutParams)
	}
}
