/*
 * A vertical view with a progress bar, a subtitle and a value text. `setProgress` animates the bar
 * from 0 to the target over one second and recolours it on every frame by threshold.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car2.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.car_ranking_view.view.*
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class CarRankingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL

        inflate(context, R.layout.car_ranking_view, this)
    }

    private fun setProgressInternal(progress: Int) {
        // The colour follows the progress: 70 gives green, 50 gives orange, 20 gives lipstick red.
        val progressColor = progress.let {
            when {
                it >= 66 -> R.color.jade_green_two
                it >= 33 -> R.color.bright_orange_two
                else -> R.color.lipstick
            }
        }

        progressBar.progressTintList = ColorStateList.valueOf(progressColor.resolveColor(context))
        progressBar.progress = progress
    }

    fun setProgress(value: Int) {
        // The target is clamped to 0–100, and each call starts a fresh animation from 0.
        val pb = ValueAnimator.ofInt(0, value.coerceIn(0, 100)).apply {
            duration = 1000

            addUpdateListener {
                setProgressInternal(it.animatedValue as Int)
            }
        }

        pb.start()
    }

    fun setSubtitle(text: String) {
        subtitle.text = text
    }

    fun setValue(value: String) {
        valueText.text = value
    }
}
