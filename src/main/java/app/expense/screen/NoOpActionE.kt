/*
 * Does nothing when called; previewError passes it as addExpenseClick.
 */
package app.expense.screen

object NoOpActionE : () -> Unit {
    override fun invoke() {}
}
