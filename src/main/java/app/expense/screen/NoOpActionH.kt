/*
 * Does nothing when called; previewLoaded passes it as addExpenseClick.
 */
package app.expense.screen

object NoOpActionH : () -> Unit {
    override fun invoke() {}
}
