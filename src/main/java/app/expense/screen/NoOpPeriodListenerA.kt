/*
 * Ignores the chosen interval; previewEmpty passes it as onPeriodChanged.
 */
package app.expense.screen

import app.model.expense.ExpenseInterval

object NoOpPeriodListenerA : (ExpenseInterval) -> Unit {
    override fun invoke(period: ExpenseInterval) {}
}
