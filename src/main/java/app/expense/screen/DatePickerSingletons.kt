/*
 * Provides a sample Content composable backed by remembered state, so it can be rendered without
 * real data.
 */
package app.expense.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.model.expense.ExpenseChartTuple
import app.model.expense.ExpenseInterval
import app.model.expense.OtherExpenseRecord
import app.money.Money

/**
 * The same sample record is also built in DatePickerPreviewSingletons and ExpenseItemSingletons,
 * so a change to the sample data has to be repeated in each.
 */
internal object DatePickerSingletons {
    /**
     * Sample summary Content with one selected record and no other records. The interval is fixed
     * to MONTH, and period changes are ignored.
     */
    val datePicker: @Composable () -> Unit = {
        val selectedRecords = remember {
            // Wrapping the state in remember stops it from being rebuilt on recomposition. The
            // timestamp is read only when the state is first created.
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

        Content(
            expenseRecords = selectedRecords,
            chartTuples = otherRecords,
            period = ExpenseInterval.MONTH,
            onPeriodChanged = {}
        )
    }
}
