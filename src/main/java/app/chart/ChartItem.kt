/*
 * Holds one bar's color resource and pixel height; resolveColor turns the resource into a color
 * int.
 */
package app.chart

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ChartItem(
  @ColorRes val color: Int,
  val height: Int
) {

  fun resolveColor(context: Context) = ContextCompat.getColor(context, color)
}
