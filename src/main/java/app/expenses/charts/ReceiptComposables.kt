package app.expenses.charts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ReceiptComposables {
    /**
     * Each lambda passes a no-op onClick, so the section it renders does nothing when tapped.
     */
    val primaryLambda: @Composable () -> Unit = {
        DocumentationSection(onClick = {})
    }

    val secondaryLambda: @Composable () -> Unit = {
        DocumentationSection(primary = false, expanded = true, onClick = {})
    }

    val tertiaryLambda: @Composable () -> Unit = {
        DocumentationSection(primary = true, expanded = true, onClick = {})
    }

    val documentationButton: @Composable RowScope.() -> Unit = {
        Text("Pobierz dokumentację")
    }
}
