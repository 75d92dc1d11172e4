/*
 * Holds the title, description and drawable resource id for one page.
 */
package app.expenses.onboarding.ui

data class Onboard(
    val title: String,
    val description: String,
    val imageResource: Int
)
