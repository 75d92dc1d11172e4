/*
 * Expenses click actions. ExpensesClickEvent sends a constant's name, so renaming one changes the
 * recorded text.
 */
package app.analytics.expenses.type

enum class ExpensesClickAction {

    EXPENSES_ADD_EXPENSE_CLICK,
    EXPENSES_SCAN_CLICK,
    EXPENSES_MANUAL_INPUT_CLICK,
    EXPENSES_CLOSE_AND_INPUT_MANUALLY_CLICK,
    EXPENSES_PP_PROMOTION_CLICK,
    EXPENSES_HISTORY_PP_CLICK
}
