/*
 * Ignores the chosen interval; previewError passes it as onPeriodChanged.
 */
package app.expense.screen

import app.model.expense.ExpenseInterval

object NoOpPeriodListenerB : (ExpenseInterval) -> Unit {
    override fun invoke(period: ExpenseInterval) {}
}
