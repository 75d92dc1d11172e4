/*
 * Does nothing when called; previewLoaded passes it as onBackPressed.
 */
package app.expense.screen

object NoOpActionG : () -> Unit {
    override fun invoke() {}
}
