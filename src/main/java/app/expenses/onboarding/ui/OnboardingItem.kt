/*
 * Lays out one onboarding page from an Onboard as a column padded 16dp at the sides and 32dp at
 * the bottom. The column holds a full-width image 100dp high, then the title and the description,
 * both left-aligned. The two private preview functions render the shared page lambdas inside
 * ThemedSurfaceCompact.
 */
package app.expenses.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurfaceCompact

@Composable
fun ShowOnboardingPage(item: Onboard) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Image(
            painter = painterResource(id = item.imageResource),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
        )

        // The title has 16dp padding on every side, while the description has only horizontal
        // padding, so the gap between them comes from the title's bottom padding alone.
        Text(
            text = item.title,
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.h2,
        )

        Text(
            text = item.description,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.h3,
        )
    }
}

@Composable
private fun PreviewHowPage() {
    ThemedSurfaceCompact {
        // howPageContent is a property holding a composable lambda, so the trailing parentheses
        // invoke it.
        OnboardingPageContents.howPageContent()
    }
}

@Composable
private fun PreviewWhyPage() {
    ThemedSurfaceCompact {
        OnboardingPageContents.whyPageContent()
    }
}
