/*
 * Draws a rounded azure promo card: a top row with a decorative image and white body2 text, and
 * below it a right-aligned white button that calls the caller's callback. The card keeps no state
 * of its own, so a tap on the button is its only interaction. A private preview shows it inside
 * the themed surface with a no-op callback.
 */
package app.expenses.charts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.expenses.R

@Composable
internal fun PanParagonPromo(onMrReceiptClicked: () -> Unit) {
    // The clip comes before the background so the azure fill is cut to the 8dp rounded corners; if
    // the order were reversed, the corners would be square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.azure))
    ) {
        Row(
            modifier = Modifier.padding(16.dp)
        ) {
            // A null contentDescription marks the image as decorative, so only the text beside it
            // carries the message.
            Image(
                painter = painterResource(R.drawable.pan_paragon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = "Chcesz zbierać rachunki za inne zakupy (np. elektronikę lub odzież)? Pobierz darmową aplikację PanParagon.",
                color = Color.White,
                style = MaterialTheme.typography.body2
            )
        }

        // The row needs fillMaxWidth so that Arrangement.End can push the button to the right
        // edge. Top padding is left out because the upper row's 16dp bottom padding already spaces
        // them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.End
        ) {
            // Only the background colour is overridden here. The click handler is passed through
            // unchanged, so each tap calls onMrReceiptClicked directly.
            Button(
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                onClick = onMrReceiptClicked,
                content = {
                    Text("Pobierz aplikację")
                }
            )
        }
    }
}

@Composable
private fun PreviewPromo() {
    // The themed surface supplies the MaterialTheme typography used by the promo text.
    ThemedSurfaceCompact {
        PanParagonPromo(onMrReceiptClicked = {})
    }
}
