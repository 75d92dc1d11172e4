/*
 * Holds the text content for the add-expense button as a reusable lambda.
 */
package app.expense.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ExpenseButtonSingletons {
    /**
     * The RowScope receiver means this lambda must be run inside a Row-scoped slot. The text gets
     * 29dp of horizontal padding.
     */
    val button: @Composable RowScope.() -> Unit = {
        Text("Dodaj wydatek", modifier = Modifier.padding(horizontal = 29.dp))
    }
}
