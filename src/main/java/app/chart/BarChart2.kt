/*
 * Draws a horizontal bar chart in a RecyclerView: addValue turns a percentage into a bar height
 * and color, appends a ChartItem to an observable list, and LastAdapter reacts to that list by
 * binding rows whose bar height comes from the item.
 */
package app.chart

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import obd.databinding.loadchart.LoadChartItemBinding
import androidx.databinding.ObservableArrayList
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import pl.lorletix.features.connectui.R
import kotlin.math.roundToInt

class BarChart2(
  val chart: RecyclerView,
  val lowValue: Int,
  val mediumValue: Int,
  val context: Context
) {

  private val items = ObservableArrayList<ChartItem>()

  init {
    chart.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    // Each bar is sized to the height stored in its item
    val itemType = Type<LoadChartItemBinding>(R.layout.load_chart_item, null)
    itemType.onBind {
      it.itemView
        .findViewById<View>(R.id.dataBar).layoutParams.height = it.binding.item?.height ?: 0
    }
    LastAdapter(items, BR.item)
      .map(ChartItem::class.java, itemType)
      .into(chart)
  }

  private fun colorFor(value: Int): Int {
    return when {
      value < lowValue -> R.color.hud_green_inspection_inform
      value < mediumValue -> R.color.orangered
      else -> R.color.lipstick
    }
  }

  fun addValue(value: Int) {
    // Value is a percent of the chart's measured height: 50 on a 200 px chart gives 100 px, and
    // before layout every bar gets 0.
    val height = ((value / 100.0) * chart.measuredHeight).roundToInt()
    items += ChartItem(colorFor(value), height)
    // Trimming after the add keeps at most nine bars.
    if (items.size == 10)
    {
      items.removeAt(0)
    }
  }

}
