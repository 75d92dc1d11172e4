/*
 * Ignores the clicked expense; previewLoaded passes it as onExpenseClick.
 */
package app.expense.screen

import app.model.expense.ExpenseItem

object NoOpRecordListenerC : (ExpenseItem) -> Unit {
    override fun invoke(expense: ExpenseItem) {}
}
