/*
 * Ignores the clicked expense; previewEmpty passes it as onExpenseClick.
 */
package app.expense.screen

import app.model.expense.ExpenseItem

object NoOpRecordListenerA : (ExpenseItem) -> Unit {
    override fun invoke(expense: ExpenseItem) {}
}
