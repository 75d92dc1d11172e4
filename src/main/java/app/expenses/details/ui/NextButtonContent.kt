/*
 * Defines a shared button label lambda that draws fixed text inside a Button's RowScope.
 */
package app.expenses.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "FunctionName")
object NextButtonContent {

    val content: @Composable RowScope.() -> Unit = @Composable {
        Text("Dalej")
    }
}
