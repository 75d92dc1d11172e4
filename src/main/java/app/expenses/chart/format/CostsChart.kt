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
import i.e.d.a.e.j_2
import i.e.d.a.e.k_2
import pl.lorletix.features.expenses.R
import pl.lorletix.libraries.utils.kotlin.setVisible

@Composable
fun DrawCostsChart(chartTuples: List<ExpenseChartTuple>, period: ExpenseInterval) {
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
                        .mapIndexed { index, expenseChartTuple -> BarEntry(index.toFloat(), expenseChartTuple.value.amount.toFloat()) }
                val barChartDataSet = i.e.d.a.f.b_2(values, "")
                barChartDataSet.A(false)
                barChartDataSet.w1(i.e.d.a.o.a_2.e("#e32c33"))
                val data = i.e.d.a.f.a_2(barChartDataSet)
                data.T(.8f)

                chart.data = data

                val xAxis = chart.xAxis
                xAxis.A0(j_2.a_2.BOTTOM)
                xAxis.l0(1f)
                xAxis.u0(DateAxisFormatter(chartTuples.sortedWith(DateComparator()).map { it.date }, period))
                xAxis.h(chart.resources.getColor(R.color.textColorPrimary))
                xAxis.h0(false)

                val leftAxis = chart.axisLeft
                leftAxis.e0(0f)
                leftAxis.u0(CurrencyAxisFormatter())
                leftAxis.h(chart.resources.getColor(R.color.textColorPrimary))

                chart.axisRight.g(false)

                chart.setScaleEnabled(false)

                chart.legend.g(false)

                chart.setDescription(null)

                chart.marker = ChartMarkerView(chart.context, R.layout.marker_tv_content, chartTuples)

                chart.invalidate()
                chart.M0(1f, 3f)
                chart.D0(chartTuples.size.toFloat(), 0f, k_2.a_2.LEFT, 1000L)
            }
    )
}

/**
 * Orders tuples by date, oldest first.
 */
class DateComparator : Comparator<ExpenseChartTuple> {

    override fun compare(o1: ExpenseChartTuple, o2: ExpenseChartTuple): Int {
        return compareValues(o1.date, o2.date)
    }
}

object ViewFactory {

    /**
     * The view is inflated with no parent and not attached, because AndroidView adds it to the
     * layout itself.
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
