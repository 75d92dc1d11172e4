/*
 * Composable back or close control: a tinted icon inside a circular, rippled click area that
 * invokes the supplied callback.
 */
package app.ui.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.lorletix.libraries.uicomponents.R

/**
 * image is the icon painter; it defaults to the back arrow and is tinted with onBackground.
 */
@Composable
fun BackButton(image: Painter = painterResource(R.drawable.ic_arrow_back_white_24dp), onBackPressed: () -> Unit) {
    val colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground)
    // Remembered so the same interaction source, and any ripple in progress, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = true, radius = 32.dp, color = MaterialTheme.colors.primary)
    // Padding sits on both sides of the clip: the outer 8 dp lies outside the clickable circle and
    // the inner 8 dp inside it, so a 24 dp icon gets a 40 dp touch circle.
    Image(
        image,
        "close",
        modifier = Modifier
            .padding(8.dp)
            .clip(CircleShape)
            .clickable(interactionSource, indication, onClick = onBackPressed)
            .padding(8.dp),
        colorFilter = colorFilter
    )
}
