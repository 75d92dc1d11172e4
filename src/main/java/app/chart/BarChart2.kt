package app.chart

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import obd.databinding.loadchart.LoadChartItemBinding
import d.s.u_2
import i.e.e.a.h_2
import i.e.e.a.l_2
import pl.lorletix.features.connectui.R
import kotlin.math.roundToInt

class BarChart2(
  val chart: RecyclerView,
  val lowValue: Int,
  val mediumValue: Int,
  val context: Context
) {

  private val items = u_2<ChartItem>()

  init {
    chart.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    // Each bar is sized to the height stored in its item
    val itemType = l_2<LoadChartItemBinding>(R.layout.load_chart_item, null)
    itemType.h {
      it.itemView
        .findViewById<View>(R.id.dataBar).layoutParams.height = it.T().item?.height ?: 0
    }
    h_2(items, BR.item)
      .h0(ChartItem::class.java, itemType)
      .Z(chart)
  }

  /**
   * Thresholds are exclusive upper bounds: below lowValue is green, below mediumValue orange-red,
   * otherwise lipstick.
   */
  private fun colorFor(value: Int): Int {
    return when {
      value < lowValue -> R.color.hud_green_inspection_inform
      value < mediumValue -> R.color.orangered
      else -> R.color.lipstick
    }
  }

  fun addValue(value: Int) {
    // value is a percentage of chart height: 50 on a 200 px chart gives 100 px. The chart must
    // already be measured.
    val height = ((value / 100.0) * chart.measuredHeight).roundToInt()
    items += ChartItem(colorFor(value), height)
    // Keeps at most nine bars: the tenth add drops the oldest.
    if (items.size == 10)
    {
      items.removeAt(0)
    }
  }

}
