/*
 * Draws an 8dp icon inside 4dp padding, tinted with the given color when enabled and gray
 * otherwise, with no content description.
 */
package app.expenses.onboarding.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.dp

@Composable
fun DrawIcon(enabled: Boolean, color: Color, icon: VectorPainter) {
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier
            .padding(4.dp)
            .size(8.dp),
        tint = if (enabled) color else Color.Gray,
    )
}
