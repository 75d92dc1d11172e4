/*
 * Supplies one ExpenseItemCard built from a fixed sample record, so the card can be shown without
 * loading data.
 */
package app.expense.screen

import androidx.compose.runtime.Composable
import app.expense.model.ExpenseDetail
import app.model.expense.OtherExpenseRecord
import app.money.Money

internal object ExpenseItemSingletons {
    /**
     * The click handler does nothing. The record is created again on every recomposition because
     * nothing remembers it.
     */
    val expenseItem: @Composable () -> Unit = {
        ExpenseItemCard(
            item = ExpenseDetail(
                OtherExpenseRecord(
                    null,
                    null,
                    Money(24_037L),
                    -1L,
                    System.currentTimeMillis(),
                    "Dokładka do Saaba",
                )
            ),
            onClick = {}
        )
    }
}
