/*
 * Does nothing when called; previewEmpty passes it as onBackPressed.
 */
package app.expense.screen

object NoOpActionA : () -> Unit {
    override fun invoke() {}
}
