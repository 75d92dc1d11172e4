/*
 * Shows a loading dialog while receipt data is being read, with a progress bar, a status message
 * and one button. OcrScreen wraps OcrLoadingContent in a Dialog whose dismiss callback is
 * EmptyAction and whose back-press and outside-tap dismissal are switched off, so the button,
 * which calls skipOcr, is the only control in it. The dialog stays on screen for as long as
 * OcrScreen is composed, so closing it is up to the caller.
 */
package app.expense.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.ThemedSurfaceCompact

@Composable
internal fun OcrLoadingContent(
    skipOcr: () -> Unit
) {
    // Outer box
    Box(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
    ) {
        // Centered column
        Column(
            Modifier
                .align(Alignment.Center)
                .padding(vertical = 32.dp)
        ) {
            // No progress value is passed, so the bar runs as an indeterminate animation at a
            // fixed 129 dp width.
            LinearProgressIndicator(
                Modifier
                    .width(129.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(16.dp))
            // The embedded line break splits the message in two, and centered alignment centers
            // each line on its own.
            Text(
                "Trwa odczytywanie danych\n z rachunku",
                Modifier.align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            Spacer(Modifier.height(24.dp))
            // skipOcr goes straight in as the click handler, with no wrapping lambda.
            OutlinedButton(
                skipOcr,
                Modifier.align(Alignment.CenterHorizontally),
                content = ScanIntroContent.closeManualContent
            )
        }
    }
}


@Composable
fun OcrScreen(
    skipOcr: () -> Unit
) {
    // EmptyAction is passed here, so a dismiss request has no effect.
    Dialog(
        EmptyAction,
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        OcrLoadingContent(skipOcr)
    }
}


@Composable
private fun OcrLoadingPreview() {
    ThemedSurfaceCompact(content = ScanIntroContent.introContent)
}
