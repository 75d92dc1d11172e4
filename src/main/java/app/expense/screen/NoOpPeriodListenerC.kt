/*
 * Ignores the chosen interval; previewLoaded passes it as onPeriodChanged.
 */
package app.expense.screen

import app.model.expense.ExpenseInterval

object NoOpPeriodListenerC : (ExpenseInterval) -> Unit {
    override fun invoke(period: ExpenseInterval) {}
}
