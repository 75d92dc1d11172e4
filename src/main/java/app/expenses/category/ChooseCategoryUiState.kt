/*
 * These are the screen steps that ChooseCategoryViewModel publishes through uiState.
 */
package app.expenses.category

enum class ChooseCategoryUiState {
    NONE,
    CHOOSE_OCR_OR_NOT,
    MANUAL_WARNING,
    SENDING,
    OCR,
}
