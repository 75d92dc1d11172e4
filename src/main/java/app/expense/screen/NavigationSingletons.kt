/*
 * Icon and text lambdas for navigation slots, kept as shared singletons so every caller reuses the
 * same instances.
 */
package app.expense.screen

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object NavigationSingletons {
    /**
     * Shows the filled back arrow, with a content description for accessibility.
     */
    val backButton: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
        )
    }

    /**
     * Uses the same label as ExpenseButtonSingletons.button, but without padding or a RowScope
     * receiver.
     */
    val addExpenseButton: @Composable () -> Unit = {
        Text(
            text = "Dodaj wydatek"
        )
    }

    /**
     * Shows the filled Add icon.
     */
    val emptyTitle: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = ""
        )
    }
}
