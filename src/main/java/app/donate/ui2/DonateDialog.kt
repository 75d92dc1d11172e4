/*
 * Draws the donation thank-you dialog on a white background, with a close icon at the top-start
 * corner and a centred column holding a picture, a title, a message and a button. The icon and the
 * button call the same onClose callback. That callback defaults to doing nothing, so the caller
 * must supply one for either control to have any effect.
 */
package app.donate.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurfaceCompact
import pl.lorletix.features.donate.R

@Composable
fun ShowDonateDialog(
        onClose: () -> Unit = {}
) {
    ThemedSurfaceCompact(true) {
        BoxWithConstraints(
                modifier = Modifier.background(Color.White)
        ) {
            val closeIcon = painterResource(R.drawable.ic_close_black_24dp)
            // Remembered so the same source keeps tracking presses across recompositions; a fresh
            // one each time would lose the ripple's pressed state.
            val interactionSource = remember { MutableInteractionSource() }
            // Circular ripple around the close icon
            val ripple = androidx.compose.material.ripple(
                    bounded = true,
                    radius = 32.dp,
                    color = MaterialTheme.colors.primary
            )
            // The outer 8dp padding moves the icon in from the edge. The inner 8dp sits inside the
            // circular clip and the click area, which makes the touch target and the ripple 16dp
            // wider than the icon.
            Image(
                    painter = closeIcon,
                    contentDescription = "close",
                    modifier = Modifier
                            .padding(8.dp)
                            .clip(CircleShape)
                            .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple,
                                    onClick = { onClose() }
                            )
                            .padding(8.dp)
            )
            // Shares the box with the close icon and has no alignment of its own, so it starts at
            // the top and spans the full width, with its children centred horizontally.
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Decorative picture, so it has no content description and accessibility services
                // skip it.
                Image(
                        painter = painterResource(R.drawable.strongman),
                        contentDescription = null
                )
                Text(
                        text = stringResource(R.string.donate_thanks_title),
                        modifier = Modifier.padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                )
                // The two padding calls combine to 16dp above and 40dp on the left and right.
                Text(
                        text = stringResource(R.string.donate_thanks),
                        modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 40.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                )
                // The label comes from the shared DonateComposables lambda, and the 48dp top
                // padding separates the button from the message.
                Button(
                        onClick = onClose,
                        modifier = Modifier.padding(top = 48.dp),
                        content = DonateComposables.buttonContent
                )
            }
        }
    }
}
