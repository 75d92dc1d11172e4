package app.ui.progress2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * This composable function displays a dialog that cannot be dismissed and shows a circular progress indicator.
 */
@Composable
fun loadingIndicator(
    size: Dp = 100.dp, // Default size of the indicator
    shape: Shape = RoundedCornerShape(8.dp), // Default shape of the indicator
) {
    // Show a dialog that ignores back presses and outside clicks
    Dialog(
        onDismissRequest = EmptyAction,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // Draw a Box composable with the given size and a background in the specified shape
        Box(
            contentAlignment = Alignment.Center, // Align content in the center
            modifier = Modifier.size(size).background(MaterialTheme.colors.surface, shape), // Use surface color from theme
        ) {
            // The dialog cannot close itself: back presses and outside taps are turned off and the
            // dismiss callback does nothing. It stays on screen only while the caller keeps
            // composing loadingIndicator. The progress spinner is centred in a box of the given
            // size.
            CircularProgressIndicator() // Draw a circular progress indicator
        }

    }
}
