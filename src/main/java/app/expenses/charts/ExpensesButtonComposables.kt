/*
 * Reusable Compose content lambdas for the expenses screen's title, back and add controls. Each is
 * a property of a singleton object, so every caller gets the same lambda instance.
 */
package app.expenses.charts

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object ExpensesButtonComposables {
    val vehicleCostsTitleContent: @Composable () -> Unit = {
        Text("Koszty pojazdu")
    }

    val backButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "Back")
    }

    val addExpenseTitleContent: @Composable () -> Unit = {
        Text("Dodaj wydatek")
    }

    /**
     * Draws the Add icon. The null contentDescription marks it as decorative for accessibility.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Add,
            contentDescription = null
        )
    }
}
