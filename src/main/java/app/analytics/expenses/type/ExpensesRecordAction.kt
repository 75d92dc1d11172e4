/*
 * Actions sent by ExpensesRecordEvent by name, so renaming changes output.
 */
package app.analytics.expenses.type

enum class ExpensesRecordAction {

    EXPENSES_AUTO_SCREEN,
    EXPENSES_RECORD_IN_CLICK,
    EXPENSES_ADDITIONAL_STATUS
}
