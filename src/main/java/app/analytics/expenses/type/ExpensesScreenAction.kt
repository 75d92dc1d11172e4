/*
 * Expenses screens and scanners that can be reported. ExpensesScreenEvent sends each constant's
 * name, so renaming a constant changes the recorded value.
 */
package app.analytics.expenses.type

enum class ExpensesScreenAction {

    EXPENSES_RECORD_HISTORY_SCREEN,
    EXPENSES_ON_BOARDING_FIRST_SCREEN,
    EXPENSES_ON_BOARDING_SECOND_SCREEN,
    EXPENSES_CATEGORY_SCREEN,
    EXPENSES_MANUAL_INPUT_SCREEN,
    EXPENSES_SCANNER,
    EXPENSES_PP_PROMOTION_SCREEN,
    EXPENSES_PP_EXPENSES_HISTORY_SCREEN
}
