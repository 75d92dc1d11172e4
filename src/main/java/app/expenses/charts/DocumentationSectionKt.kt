/*
 * Renders a collapsible repair-documentation card: tapping the header row flips a local expanded
 * flag, and while expanded the body shows one of two description texts and, when hasDocumentation
 * is true, a button that forwards taps to onDownloadClick. The caller supplies only the starting
 * expanded value, and the card then keeps its own state. Three private composables render the card
 * inside ThemedSurface in three configurations.
 */
package app.expenses.charts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemedSurface
import pl.lorletix.features.expenses.R

/**
 * Expandable "repair documentation" section. The header toggles the description;
 * the download button is shown only when documentation is available.
 */
@Composable
fun DocumentationSection(
    hasDocumentation: Boolean = false,
    initiallyExpanded: Boolean = false,
    onDownloadClick: () -> Unit
) {
    // Keying remember on initiallyExpanded keeps user toggles across recompositions with the same
    // argument, but a different argument discards them and restarts from the new value.
    var expanded by remember(initiallyExpanded) { mutableStateOf(initiallyExpanded) }
    // Modifier order matters: the first background fills the whole area, then the 8dp vertical
    // padding insets the second background, leaving 8dp strips of the alternative colour above and
    // below the dark content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.surfaceAlternative))
            .padding(vertical = 8.dp)
            .background(colorResource(R.color.dark_two))
    ) {
        // clickable precedes padding, so taps anywhere in the padded row toggle the section, not
        // only on its icon or text.
        Row(
            modifier = Modifier
                .clickable { expanded = !expanded }
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_fix_documentation),
                contentDescription = null
            )
            Text(
                "Dokumentacja napraw",
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.white_four_87),
                fontSize = 16.sp
            )
            // The weighted spacer absorbs all leftover width, pushing the arrow icon to the row's
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // Arrow points up while expanded and down while collapsed.
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = Color.White
            )
        }
        if (expanded) {
            // hasDocumentation picks the text; with the default false, the variant shown has no
            // download button below it.
            Text(
                if (hasDocumentation) "Poni\u017cej znajdziesz dokumentacj\u0119 utrzymania i napraw auta. Przyda Ci si\u0119 ona nie tylko przy ewentualnych reklamacjach, ale tak\u017ce przy sprzeda\u017cy samochodu, jako potwierdzenie terminu i zakresu napraw."
                else "Zbieraj dokumentacj\u0119 koszt\u00f3w utrzymania i napraw auta. Przyda Ci si\u0119 ona nie tylko przy ewentualnych reklamacjach, ale tak\u017ce przy sprzeda\u017cy samochodu, jako potwierdzenie terminu i zakresu napraw.",
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                color = colorResource(R.color.white_four_87)
            )
            if (hasDocumentation) {
                // Reachable only when expanded and hasDocumentation are both true; onDownloadClick
                // is passed through as the click handler.
                Button(
                    onClick = onDownloadClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                ) {
                    Text("Pobierz")
                }
            }
        }
    }
}

/**
 * Expanded with documentation, so both the first text and the download button render.
 */
@Composable
private fun documentationPreview() {
    ThemedSurface {
        DocumentationSection(hasDocumentation = true, initiallyExpanded = true, onDownloadClick = {})
    }
}

/**
 * Expanded without documentation: only the second text appears, with no button.
 */
@Composable
private fun documentationPreviewAlternate() {
    ThemedSurface {
        DocumentationSection(initiallyExpanded = true, onDownloadClick = {})
    }
}

/**
 * All defaults apply, so the card starts collapsed and only the header row renders.
 */
@Composable
private fun documentationPreviewDefault() {
    ThemedSurface {
        DocumentationSection(onDownloadClick = {})
    }
}
