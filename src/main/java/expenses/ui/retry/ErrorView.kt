/*
 * Draws a full-screen error state: a column on a fixed background colour holds an image, a
 * heading, a message and a retry button, all centred horizontally. Retrying is left entirely to
 * the caller through retryClicked. ErrorPreview renders the view inside ThemedSurfaceCompact with
 * a callback that does nothing.
 */
package expenses.ui.retry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.expenses.R

@Composable
fun ErrorView(retryClicked: () -> Unit) {

    Column(
        Modifier.fillMaxSize().background(colorResource(R.color.colorOnSurfaceLight))
    ) {
        // This spacer and the one at the bottom both have weight 1f, so they split the leftover
        // height equally and keep the content block vertically centred; dropping either pushes the
        // content to one edge.
        Spacer(modifier = Modifier.weight(1f))
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(painter = painterResource(R.drawable.ic_expense_error),
              contentDescription = null,
              modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally))
        // Padding is chained, top 16.dp first and then 45.dp on each side, so the heading wraps
        // narrower than the message below, which uses 23.dp.
        Text(text = "Ups, coś poszło nie tak",
             modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp).padding(horizontal = 45.dp),
             textAlign = TextAlign.Center,
             style = MaterialTheme.typography.h5)
        Text(text = "Spróbuj ponownie za chwilę.",
             textAlign = TextAlign.Center,
             modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp).padding(horizontal = 23.dp),
             style = MaterialTheme.typography.body2)
        // Each click calls retryClicked once, with no arguments.
        Button(modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp),
               onClick = { retryClicked() }) {
            Text(text = "Spróbuj ponownie", modifier = Modifier.padding(horizontal = 28.dp))
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun ErrorPreview() {

    ThemedSurfaceCompact {
        ErrorView(retryClicked = {})
    }
}
