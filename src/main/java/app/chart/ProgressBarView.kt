/*
 * Shows a reading on a linear progress indicator as a percentage of maxValue and tints it by three
 * bands split at lowValue and mediumValue.
 */
package app.chart

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.lorletix.features.connectui.R
import kotlin.math.roundToInt

class ProgressBarView(
  val progressBar: LinearProgressIndicator,
  val maxValue: Int,
  val lowValue: Int,
  val mediumValue: Int,
  val context: Context
) {

  fun setProgress(progress: Int) {
    // Only the displayed amount is clamped, and the colors below use the raw progress. With
    // maxValue 8000, progress 6000 shows 75. maxValue must not be zero.
    val finalProgress = if (progress > maxValue) maxValue else progress
    val finalProgressInPercentage: Double = (finalProgress.toDouble() / maxValue.toDouble()) * 100
    progressBar.progress = finalProgressInPercentage.roundToInt()

    if (progress < lowValue) {
      progressBar.setIndicatorColor(
        ContextCompat.getColor(context, R.color.hud_green_inspection_inform)
      )
    } else if (progress < mediumValue) {
      progressBar.setIndicatorColor(
        ContextCompat.getColor(context, R.color.orangered)
      )
    } else {
      progressBar.setIndicatorColor(
        ContextCompat.getColor(context, R.color.lipstick)
      )
    }
  }
}
