/*
 * Holds the slot contents for the scan dialog: two button labels tinted with the same color
 * resource, and a title and body text styled from the theme's typography. Each is a stored lambda
 * in an object, so every call reuses the same instances.
 */
package app.expense.capture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import pl.lorletix.features.expenses.R

object ReceiptScanContent {
    /**
     * The RowScope receiver matches the content slot type of TextButton, so this value can be
     * passed to it directly.
     */
    val scanButtonContent: @Composable RowScope.() -> Unit = {
        Text("Zeskanuj",
            color = colorResource(R.color.lipstick))
    }

    val manualButtonContent: @Composable RowScope.() -> Unit = {
        Text("Wprowad\u017a r\u0119cznie",
            color = colorResource(R.color.lipstick))
    }

    /**
     * h6 and subtitle1 are read from the enclosing MaterialTheme, so text sizes follow the
     * caller's theme.
     */
    val whyPhotoContent: @Composable () -> Unit = {
        Text("Dlaczego warto zrobi\u0107 zdj\u0119cie?",
            style = MaterialTheme.typography.h6)
    }

    val proofContent: @Composable () -> Unit = {
        // Only the typography member differs from the title.
        Text("Robi\u0105c zdj\u0119cie zyskujesz wirtualny dow\u00f3d zakupu na kt\u00f3ry mo\u017cesz powo\u0142a\u0107 si\u0119 podczas reklamowania us\u0142ugi.",
            style = MaterialTheme.typography.subtitle1)
    }
}
