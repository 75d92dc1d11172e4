/*
 * Shows expense totals as a bar chart embedded in Compose through AndroidView. ViewFactory
 * inflates the chart layout, and the update block then fills the BarChart. Tuples are sorted
 * ascending by date with DateComparator, and each one becomes a bar at its rank. DateAxisFormatter
 * gets the same sorted dates, so each x label matches its bar. An empty list only hides the chart.
 */
package app.expenses.chart.format

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import pl.lorletix.features.expenses.R
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * Bars sit at x = 0, 1, 2… by date rank, not by date value, so tuples dated March, January,
 * February land as January 0, February 1, March 2. Heights are whole units, so fractions are
 * dropped. The left axis starts at zero, and the right axis, legend, description and zoom are
 * turned off.
 */
@Composable
fun DrawCostsChart(chartTuples: List<ExpenseChartTuple>, period: ExpenseInterval) {
    // The update block runs once the view exists and again on recomposition. It shows one to three
    // bars at a time and scrolls over 1000 ms toward x = list size, so the newest bars end up in
    // view. On an empty list it returns right after hiding the chart and keeps any earlier data.
    AndroidView(
            factory = ViewFactory.FACTORY,
            modifier = Modifier.fillMaxWidth()
                    .height(150.dp),
            update = {

                val chart = it.findViewById<BarChart>(R.id.chart)
                chart.setVisible(chartTuples.isNotEmpty())

                if (chartTuples.isEmpty()) return@AndroidView

                val values = chartTuples
                        .sortedWith(DateComparator())
                        .mapIndexed { index, expenseChartTuple -> BarEntry(index.toFloat(), expenseChartTuple.value.wholeUnits().toFloat()) }
                val barChartDataSet = com.github.mikephil.charting.data.BarDataSet(values, "")
                barChartDataSet.setDrawValues(false)
                barChartDataSet.setColor(com.github.mikephil.charting.utils.ColorTemplate.rgb("#e32c33"))
                val data = com.github.mikephil.charting.data.BarData(barChartDataSet)
                data.setBarWidth(.8f)

                chart.data = data

                val xAxis = chart.xAxis
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                xAxis.setGranularity(1f)
                xAxis.setValueFormatter(DateAxisFormatter(chartTuples.sortedWith(DateComparator()).map { it.date }, period))
                xAxis.setTextColor(chart.resources.getColor(R.color.textColorPrimary))
                xAxis.setDrawGridLines(false)

                val leftAxis = chart.axisLeft
                leftAxis.setAxisMinimum(0f)
                leftAxis.setValueFormatter(CurrencyAxisFormatter())
                leftAxis.setTextColor(chart.resources.getColor(R.color.textColorPrimary))

                chart.axisRight.setEnabled(false)

                chart.setScaleEnabled(false)

                chart.legend.setEnabled(false)

                chart.setDescription(null)

                chart.marker = ChartMarkerView(chart.context, R.layout.marker_tv_content, chartTuples)

                chart.invalidate()
                chart.setVisibleXRange(1f, 3f)
                chart.moveViewToAnimated(chartTuples.size.toFloat(), 0f, YAxis.AxisDependency.LEFT, 1000L)
            }
    )
}

/**
 * Because sortedWith is stable, tuples with equal dates keep their input order.
 */
class DateComparator : Comparator<ExpenseChartTuple> {

    override fun compare(o1: ExpenseChartTuple, o2: ExpenseChartTuple): Int {
        return compareValues(o1.date, o2.date)
    }
}

object ViewFactory {

    /**
     * With a null root, the XML root layout params are ignored, so the size comes from the Compose
     * modifier.
     */
    val FACTORY: (Context) -> View = {
        LayoutInflater.from(it)
                .inflate(
                        R.layout.costs_chart_view,
                        null,
                        false
                )
    }
}
