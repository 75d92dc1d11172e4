/*
 * Draws a bitmap through Compose's Image and can swap the painter for an animated one from
 * PainterFactory. By default the painter is a BitmapPainter over the same bitmap, and every other
 * argument goes to Image unchanged.
 */
package ui.paint

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun ImageContent(
        bitmap: ImageBitmap,
        modifier: Modifier = Modifier,
        painter: Painter = BitmapPainter(bitmap),
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        contentDescription: String?,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null,
        animate: Boolean = false,
        durationMs: Int = defaultDurationMs
) {
    // When animate is false, durationMs is not used and the given painter is drawn as it is.
    val finalPainter = if (animate) {
        PainterFactory.animatePainter(painter, bitmap, durationMs)
    } else {
        painter
    }

    // The arguments are passed by position, so they must stay in the same order as Image's
    // parameters.
    Image(finalPainter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
}
