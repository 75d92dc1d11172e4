/*
 * Turns x-axis bar indices into date labels, where each index picks the timestamp at that position
 * in datesList. The list must be in the same order as the bars. MONTH periods show a Polish month
 * name and a two-digit year, YEAR periods show the four-digit year, and other periods use the
 * library default.
 */
package app.expenses.chart.format

import app.model.expense.ExpenseInterval
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat

class DateAxisFormatter(
        private val datesList: List<Long>,
        private val period: ExpenseInterval
) : ValueFormatter() {

    private fun formatMonth(value: Float): String {
        // value.toInt() truncates toward zero, and an index outside datesList gives an empty
        // label.
        val formattedDate = datesList.getOrNull(value.toInt())?.let { formatDate(it) } ?: return ""
        // Characters 3..4 of the MM/yy text are the two-digit year after the slash.
        val year = formattedDate.substring(3..4)
        return getMonthName(formattedDate) + " " + year
    }

    private fun formatYear(value: Float): String {
        val yearMilis = datesList.getOrNull(value.toInt()) ?: return ""
        // SimpleDateFormat here uses the default locale and time zone, so the year follows the
        // device zone.
        val formatter = SimpleDateFormat("yyyy")
        return formatter.format(yearMilis)
    }

    override fun getFormattedValue(value: Float): String {
        return when (period) {
            ExpenseInterval.MONTH -> formatMonth(value)
            ExpenseInterval.YEAR -> formatYear(value)
            else -> super.getFormattedValue(value)
        }
    }

    // Formats the date as "MM/yy".
    private fun formatDate(value: Long): String {
        val formatter = SimpleDateFormat("MM/yy")
        return formatter.format(value)
    }

    private fun getMonthName(formattedDate: String): String {
        // A prefix other than 01 to 12 is returned unchanged.
        return when (formattedDate.take(2)) {
            "01" -> "Styczeń"
            "02" -> "Luty"
            "03" -> "Marzec"
            "04" -> "Kwiecień"
            "05" -> "Maj"
            "06" -> "Czerwiec"
            "07" -> "Lipiec"
            "08" -> "Sierpień"
            "09" -> "Wrzesień"
            "10" -> "Październik"
            "11" -> "Listopad"
            "12" -> "Grudzień"
            else -> formattedDate.take(2)
        }
    }
}
