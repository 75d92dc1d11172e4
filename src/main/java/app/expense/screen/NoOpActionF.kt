/*
 * Does nothing when called; previewError passes it as onRefreshClicked.
 */
package app.expense.screen

object NoOpActionF : () -> Unit {
    override fun invoke() {}
}
