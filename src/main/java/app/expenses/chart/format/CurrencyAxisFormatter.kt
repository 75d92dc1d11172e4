/*
 * Labels left-axis values rounded to a whole number and followed by "zł".
 */
package app.expenses.chart.format

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.round as rint

class CurrencyAxisFormatter() : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return "${rint(value).toInt()} zł"
    }
}
