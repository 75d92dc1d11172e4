/*
 * Does nothing when called; previewEmpty passes it as onRefreshClicked.
 */
package app.expense.screen

object NoOpActionC : () -> Unit {
    override fun invoke() {}
}
