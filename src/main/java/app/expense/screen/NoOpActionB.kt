/*
 * Does nothing when called; previewEmpty passes it as addExpenseClick.
 */
package app.expense.screen

object NoOpActionB : () -> Unit {
    override fun invoke() {}
}
