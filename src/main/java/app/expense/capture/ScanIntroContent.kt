package app.expense.capture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ScanIntroContent {
    val introContent: @Composable () -> Unit = {
        // The empty lambda makes any call OcrLoadingContent makes to it a no-op.
        OcrLoadingContent(
            { }
        )
    }

    val closeManualContent: @Composable RowScope.() -> Unit = {
        // The color comes from the theme's onBackground instead of a resource.
        Text("Zamknij i wprowad\u017a r\u0119cznie",
            color = MaterialTheme.colors.onBackground)
    }
}
