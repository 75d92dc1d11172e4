/*
 * Provides one shared function object that does nothing when invoked.
 */
package app.expense.capture

internal object EmptyAction : () -> Unit {

    override fun invoke() = noOp()


    private fun noOp() { }

}
