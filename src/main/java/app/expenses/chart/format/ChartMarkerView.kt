/*
 * A chart marker that shows the highlighted entry's y value as a złoty amount with two decimals.
 * The marker is drawn centred above the touched point. The offset is worked out on first use and
 * kept, and the text is refreshed on every highlight.
 */
package app.expenses.chart.format

import android.content.Context
import android.widget.TextView
import app.model.expense.ExpenseChartTuple
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import pl.lorletix.features.expenses.R

internal class ChartMarkerView(
        context: Context,
        layoutResource: Int,
        val chartTuples: List<ExpenseChartTuple>
) : MarkerView(context, layoutResource) {
    /**
     * Set on the first getOffset call and reused. For example, width 100 and height 40 give (-50,
     * -40): the marker is centred horizontally and sits just above the point.
     */
    private var offsetCache: MPPointF? = null
    var tvContent: TextView? = null

    override fun getOffset(): MPPointF? {
        if (null == offsetCache) {
            offsetCache = MPPointF(
                    (-(width / 2)).toFloat(), (-height).toFloat()
            )
        }
        return offsetCache
    }

    // Shows the highlighted entry's value as an amount in złoty
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        tvContent = findViewById<TextView>(R.id.tvContent)

        val floatTotal = e?.getY()
        // A null entry shows 0.00, and y 12.5 shows "12.50 zł". The format uses the default
        // locale, so the decimal separator may be a comma.
        val doubleTotal = floatTotal?.toFloat()?.toDouble()?:0.0
        val totalFormatted = String.format("%.2f", doubleTotal)
        tvContent?.text = "$totalFormatted zł"
        tvContent?.setTextColor(resources.getColor(R.color.textColorPrimary))
        // Called after the text is set, so that the base marker measures and lays out the new
        // content.
        super.refreshContent(e, highlight)
    }

    fun e() {}


}
