/*
 * Content and label lambdas for a scan button. The label's RowScope receiver fits button row
 * content, and its text uses the feature module's azure colour resource.
 */
package app.expenses.charts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ScanButtonComposables {
    val scanButtonContent: @Composable () -> Unit = {
        PanParagonPromo {}
    }

    val scanButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Pobierz PanParagon", color = androidx.compose.ui.res.colorResource(pl.lorletix.features.expenses.R.color.azure))
    }
}
