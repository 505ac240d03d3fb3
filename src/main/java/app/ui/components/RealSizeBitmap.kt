/*
 * Shows a bitmap at a fixed share of the available width and keeps the bitmap's own proportions,
 * with no content description.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** The share of the available width the image takes. */
private const val fillWidthFraction = 0.3f

@Composable
fun RealSizeBitmap(bitmap: ImageBitmap) {
    // For example, a 200×100 bitmap gives 2.0, so the image box is half as tall as it is wide.
    val aspectRatio = bitmap.width / bitmap.height.toFloat()
    Image(
        bitmap = bitmap,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth(fillWidthFraction)
            .aspectRatio(aspectRatio),
        contentScale = ContentScale.Fit
    )
}
