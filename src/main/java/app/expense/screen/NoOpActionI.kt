/*
 * Does nothing when called; previewLoaded passes it as onRefreshClicked.
 */
package app.expense.screen

object NoOpActionI : () -> Unit {
    override fun invoke() {}
}
