/*
 * A sealed set of expense screen states: a numeric status, an error message, or the field-less
 * Empty and Ready singletons.
 */
package app.expense.common

sealed class ExpenseState {

    class StatusCode(
        val status: Int
    ) : ExpenseState()

    class Error(
        val errorMessage: String
    ) : ExpenseState()

        object Empty : ExpenseState()

        object Ready : ExpenseState()
}
