/*
 * Two composable lambdas for previews. The first feeds ExpenseChart remembered state holding one
 * sample record and an empty tuple list, with a fixed MONTH interval and callbacks that do
 * nothing. The second is a fixed-height spacer for a lazy list.
 */
package app.expense.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.OtherExpenseRecord
import app.money.Money

internal object DatePickerPreviewSingletons {
    val datePickerScreen: @Composable () -> Unit = {
        val selectedRecords = remember {
            mutableStateOf(
                listOf(
                    OtherExpenseRecord(
                        null,
                        null,
                        Money(24_037L),
                        -1L,
                        System.currentTimeMillis(),
                        "Dokładka do Saaba",
                    )
                )
            )
        }
        val otherRecords = remember { mutableStateOf<List<ExpenseChartTuple>>(emptyList()) }

        ExpenseChart(
            expenseRecords = selectedRecords,
            chartTuples = otherRecords,
            onExpenseClick = {},
            period = ExpenseInterval.MONTH,
            onPeriodChanged = {}
        )
    }

    /**
     * The LazyItemScope receiver means this can only run inside a lazy list item. It adds 56dp of
     * blank vertical space.
     */
    val datePickerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(56.dp)
        )
    }
}
