/*
 * View helpers that change only the margins or paddings given, set progress with animation on
 * older APIs, and skip assigning text that is unchanged.
 */
package app.util2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import pl.lorletix.libraries.utils.kotlin.isApiAtLeast

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // A view whose params carry no margins returns without any change.
    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams?:return).apply {
        setMargins(
                left ?: leftMargin,
                top ?: topMargin,
                right ?: rightMargin,
                bottom ?: bottomMargin)
    }
}

fun View.setPaddings(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    setPadding(
            left ?: paddingLeft,
            top ?: paddingTop,
            right ?: paddingRight,
            bottom ?: paddingBottom)
}

fun ProgressBar.setProgressCompat(progress: Int, animate: Boolean) = when {
    isApiAtLeast(24) -> this.setProgress(progress, animate)
    else -> when {
        // Below API 24, the animator steps from the current progress to the target, for example
        // from 20 to 80, and sets each step.
        animate -> ValueAnimator.ofInt(this.progress, progress).also {
            it.addUpdateListener { animator ->
                setProgress(animator.animatedValue as Int)
            }
        }.start()
        else -> this.setProgress(progress)
    }
}

fun TextView.setTextIfChanged(newText: String) {
    // Equal text is not reassigned, so the listeners and relayout that setText triggers are
    // skipped.
    if (newText != text) {
        text = newText
    }
}
