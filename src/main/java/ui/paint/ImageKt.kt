/*
 * Provides drawImage, which passes every argument in the same order to ImageContent, and the
 * default animation length that both functions use.
 */
package ui.paint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * This is the default durationMs for both drawImage and ImageContent, so changing it changes both.
 */
const val defaultDurationMs = 350

@Composable
fun drawImage(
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
    // The arguments are passed by position, so their order must stay the same as ImageContent's
    // parameter order.
    ImageContent(
            bitmap,
            modifier,
            painter,
            alignment,
            contentScale,
            contentDescription,
            alpha,
            colorFilter,
            animate,
            durationMs
    )
}
