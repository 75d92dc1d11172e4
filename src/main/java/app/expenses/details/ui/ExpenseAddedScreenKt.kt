/*
 * Lays out a full-screen confirmation shown after an expense is added: an image, a headline with
 * the count, a promotional text block and two full-width buttons. Two spacers of equal weight, one
 * above the image and one above the buttons, share the leftover height, which keeps the image and
 * text centered between the top edge and the buttons. The composable holds no state, and each
 * button only forwards to its callback, so what happens next is decided by the caller.
 */
package app.expenses.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.expenses.R

@Composable
fun ExpenseAddedContent(
    onNextPressed: () -> Unit,
    onCheckAndDownloadPressed: () -> Unit,
    expenseCount: Int
) {
    // Outer column
    Column(Modifier.fillMaxSize()) {
        // Pairs with the spacer above the buttons; with equal weights, each gets half of the
        // remaining height.
        Spacer(Modifier.weight(1.0f))
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painterResource(R.drawable.ic_mr_receipt),
            null,
            Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
        )
        // The count is concatenated as is, e.g. expenseCount 3 gives "Super, dodałeś już 3
        // wydatek!".
        val headline = "Super, dodałeś już " + expenseCount + " wydatek!"
        // One 16 dp value sets the vertical gaps and the side insets of both buttons.
        val spacing = 16.dp
        Text(
            headline,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = spacing)
                .padding(horizontal = 66.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        // Row holding the promotion text
        Row(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = spacing)
                .padding(horizontal = 39.dp)
        ) {
            Text(
                "Chcesz kontrolować wszystkie swoje wydatki? Sprawdź darmową aplikację PanParagon:\n\n- przechowywanie paragonów\n- karty lojalnościowe\n- statystyki wydatków\n- listy zakupowe\n- kupony i gazetki\n- ostrzeżenia przed produktami niebezpiecznymi",
                Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
        Spacer(Modifier.weight(1.0f))
        Button(
            { onCheckAndDownloadPressed() },
            Modifier
                .padding(horizontal = spacing)
                .fillMaxWidth(),
            content = OnboardingContent.checkFetchButtonContent
        )
        Spacer(Modifier.height(spacing))
        OutlinedButton(
            { onNextPressed() },
            Modifier
                .padding(horizontal = spacing)
                .fillMaxWidth(),
            content = OnboardingContent.nextButtonContent
        )
        // Keeps a 16 dp gap between the last button and the bottom edge.
        Spacer(Modifier.height(spacing))
    }
}

@Composable
private fun ExpenseAddedPreview() {
    ThemedSurfaceCompact(content = OnboardingContent.previewContent)
}
