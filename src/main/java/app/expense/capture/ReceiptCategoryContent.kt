/*
 * Holds two fixed composable lambdas, one showing the constant title text and one a filled
 * back-arrow icon described as "Back", for use as slots.
 */
package app.expense.capture

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object ReceiptCategoryContent {
    /**
     * const makes the title a compile-time constant, readable outside composition.
     */
    const val chooseCategoryToolbarTitle = "Wybierz kategorie"

    val categoryTitleContent: @Composable () -> Unit = {
        Text(chooseCategoryToolbarTitle)
    }

    val backButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "Back")
    }
}
