/*
 * Draws quiz progress as a row of equal-width bars. Setting max rebuilds one bar per step and
 * keeps them in stepViews. Setting progress colours the first bars with the highlight colour and
 * the rest grey. Because rebuilding resets progress to 0, max must be set before progress.
 */
package pl.lorletix.features.orlenquiz.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.device.intDpToPx
import app.util2.setMargins
import pl.lorletix.features.orlenquiz.R
import pl.lorletix.libraries.utils.kotlin.resolveColor

class QuizStepsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stepViews = mutableListOf<View>()

    fun release() {}

    private var maxSteps: Int = 0
    private var currentProgress: Int = 0

    private fun createStepView() = View(context).apply {
        // Zero width with weight 1 makes every step share the row width equally.
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        setMargins(left = intDpToPx(1, context), right = intDpToPx(1, context))
        setBackgroundColor(resolveColor(R.color.odb_view_gray_text, context))
    }

    var max: Int
        get() = maxSteps
        set(value) {
            stepViews.apply {
                clear()
                // Inside apply this resolves to the layout, not the list, so old bars leave the
                // view too.
                removeAllViews()

                // Runs while the list is empty, so it only resets the counter.
                progress = 0
                maxSteps = value
                repeat(maxSteps) {
                    createStepView()
                            .also { addView(it) }
                            .also { add(it) }

                }
            }
        }


    var progress: Int
        get() = currentProgress
        set(value) {
            currentProgress = value
            // With max 5 and progress 2, bars 0–1 are highlighted and 2–4 grey; a value above max
            // highlights all of them.
            stepViews.take(value).forEach {
                it.setBackgroundColor(resolveColor(R.color.lipstick, context))
            }

            stepViews.drop(currentProgress).forEach {
                it.setBackgroundColor(resolveColor(R.color.odb_view_gray_text, context))
            }
        }
}
