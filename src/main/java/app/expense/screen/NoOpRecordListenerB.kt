/*
 * Ignores the clicked expense; previewError passes it as onExpenseClick.
 */
package app.expense.screen

import app.model.expense.ExpenseItem

object NoOpRecordListenerB : (ExpenseItem) -> Unit {
    override fun invoke(expense: ExpenseItem) {}
}
