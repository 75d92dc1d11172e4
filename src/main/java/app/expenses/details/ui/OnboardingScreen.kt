/*
 * Draws a full-screen confirmation layout: an illustration and two centred texts sit between two
 * equally weighted spacers, and a full-width button follows. Pressing the button only calls the
 * caller's callback. The button label comes from NextButtonContent, so changing that object
 * changes this screen.
 */
package app.expenses.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurfaceCompact

/**
 * Renders the screen with a no-op callback, so pressing the button does nothing here.
 */
@Composable
fun showPreview() {
    showOnboarding {}
}

/**
 * onNextPressed runs once per click. The composable keeps no state, so the caller decides what
 * happens next.
 */
@Composable
fun showOnboarding(onNextPressed: () -> Unit) {
    ThemedSurfaceCompact {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // This spacer and the one above the button both have weight 1f. They split the
            // leftover height equally, which centres the image and texts and pushes the button
            // down.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            // With a null contentDescription, accessibility services skip the image.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(pl.lorletix.features.expenses.R.drawable.ic_high_five),
                contentDescription = null
            )

            // Padding is chained: 16dp on top, then 45dp on each side, which narrows the wrapped
            // headline. The body text below uses 23dp instead.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp)
                    .padding(horizontal = 45.dp),
                text = "Super, dodałeś swój pierwszy wydatek",
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp)
                    .padding(horizontal = 23.dp),
                text = "Korzystaj regularnie, pozwoli Ci to sprawdzić realne koszty utrzymania auta.",
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.weight(1f))

            // Padding comes before fillMaxWidth, so the button fills the width minus 16dp on each
            // side.
            Button(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                onClick = { onNextPressed() },
                content = NextButtonContent.content
            )

            // This fixed 16dp gap has no weight, so it stays out of the flexible split and keeps
            // the button off the bottom edge.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
