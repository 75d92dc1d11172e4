/*
 * Preview lambda that renders ShowSummary for a hard-coded insurance summary of Money(12500L),
 * passing an empty trailing lambda.
 */
package app.expenses.charts

import androidx.compose.runtime.Composable
import app.model.expense.ExpenseCategory
import app.model.expense.ExpenseRecordsTypesSummary
import app.money.Money

object InsuranceComposables {
    val insurancePreviewContent: @Composable () -> Unit = {
        val insurance = ExpenseRecordsTypesSummary(
            ExpenseCategory.INSURANCE,
            Money(12500L),
        )

        ShowSummary(insurance){}
    }
}
