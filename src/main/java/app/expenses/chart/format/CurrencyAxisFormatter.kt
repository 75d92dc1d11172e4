package app.expenses.chart.format

import i.e.d.a.g.l_2
import kotlin.math.rint

class CurrencyAxisFormatter() : l_2() {

    /**
     * rint rounds halves to even, so 2.5 gives "2 zł" and 3.5 gives "4 zł".
     */
    override fun h(value: Float): String {
        return "${rint(value).toInt()} zł"
    }
}
