/*
 * Holds ready-made composable lambdas. Three of them render DocumentationSection with fixed flag
 * arguments and no-op download handlers, and one supplies label text for a RowScope button slot.
 */
package app.expenses.charts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ReceiptComposables {
    /**
     * Relies on DocumentationSection's default flag values.
     */
    val primaryLambda: @Composable () -> Unit = {
        DocumentationSection(onDownloadClick = {})
    }

    val secondaryLambda: @Composable () -> Unit = {
        DocumentationSection(hasDocumentation = false, initiallyExpanded = true, onDownloadClick = {})
    }

    val tertiaryLambda: @Composable () -> Unit = {
        DocumentationSection(hasDocumentation = true, initiallyExpanded = true, onDownloadClick = {})
    }

    val documentationButton: @Composable RowScope.() -> Unit = {
        Text("Pobierz dokumentację")
    }
}
