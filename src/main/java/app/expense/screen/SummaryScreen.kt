/*
 * Draws an expense summary block: a header, the total of all expense records in złoty, a dropdown
 * for monthly or yearly grouping, and a chart of the supplied tuples, framed by two coloured
 * strips. Both lists arrive as Compose State, so reading .value inside the composable makes it
 * recompose when they change. The chosen interval is not kept here: the dropdown reports it
 * through onPeriodChanged, and the chart follows only once the caller passes the new value back as
 * period.
 */
package app.expense.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.expenses.chart.format.DrawCostsChart
import app.expenses.chart.format.SelectableDropdown
import app.model.expense.ExpenseInterval
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseItem
import app.money.Money
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.expenses.R

@Composable
fun Content(
    expenseRecords: State<List<ExpenseItem>>,
    chartTuples: State<List<ExpenseChartTuple>>,
    period: ExpenseInterval,
    onPeriodChanged: (ExpenseInterval) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(colorResource(R.color.surfaceAlternative))
        )
        Text(
            text = "Podsumowanie",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fold starts from Money(0L), so an empty list shows zero; items of 10 and 25 give
            // 0+10=10, then 10+25=35. The sum is recomputed on every recomposition.
            val sum = expenseRecords.value.fold(Money(0L)) { acc, expenseItem ->
                acc.add(expenseItem.money)
            }
            Text(text = sum.formatRounded() + " zł", fontSize = 32.sp)

            // Each element pairs an interval with its label, and onPeriodChanged is passed
            // straight through as the choose action.
            SelectableDropdown(
                modifier = Modifier.width(160.dp),
                textStyle = MaterialTheme.typography.body1,
                elements = listOf(
                    ExpenseInterval.MONTH to "Wg miesiąca",
                    ExpenseInterval.YEAR to "Wg roku"
                ),
                onChooseAction = onPeriodChanged
            )
        }
        // Height is set before padding, so the 16.dp inset on every side leaves the chart
        // 150−32=118.dp of height.
        Row(
            modifier = Modifier
                .height(150.dp)
                .padding(16.dp)
        ) {
            val chartData = chartTuples.value
            DrawCostsChart(chartData, period)
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(colorResource(R.color.surfaceAlternative))
        )
    }
}

/**
 * The preview renders only an empty ThemedSurfaceCompact and never calls Content.
 */
@Preview
@Composable
private fun Placeholder() {
    ThemedSurfaceCompact {
    }
}
