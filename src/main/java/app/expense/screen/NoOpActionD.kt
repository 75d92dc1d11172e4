/*
 * Does nothing when called; previewError passes it as onBackPressed.
 */
package app.expense.screen

object NoOpActionD : () -> Unit {
    override fun invoke() {}
}
