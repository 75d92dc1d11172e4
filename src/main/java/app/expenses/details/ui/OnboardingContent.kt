/*
 * Holds reusable Compose lambdas: two button labels and a preview that renders
 * ExpenseAddedContent.
 */
package app.expenses.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "FunctionName")
internal object OnboardingContent {

    val checkFetchButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text("Sprawdź i pobierz")
    }

    /**
     * Unlike NextButtonContent.content, this label sets its text colour to the theme's
     * onBackground colour.
     */
    val nextButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text("Dalej", color = MaterialTheme.colors.onBackground)
    }

    /**
     * Passes two empty callbacks and the value 5, so the preview does nothing when interacted
     * with.
     */
    val previewContent: @Composable () -> Unit = @Composable {
        ExpenseAddedContent({}, {}, 5)
    }
}
