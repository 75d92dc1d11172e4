/*
 * Pairs an expense category with a money total as one summary row.
 */
package app.model.expense

import app.money.Money

data class ExpenseRecordsTypesSummary(
    val type: ExpenseCategory,
    val money: Money
)
