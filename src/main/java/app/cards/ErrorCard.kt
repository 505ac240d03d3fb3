/*
 * Builds an error banner on top of DefaultCard and also defines the advancedShadow modifier that
 * DefaultCard uses. ErrorCard puts an info icon in one column and an optional title and message in
 * a second column. The padding of each text depends on which texts are present. advancedShadow
 * paints a transparent rounded rectangle whose shadow layer is the only visible result.
 */
package app.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import app.resources.R
import typography.Typography
import theme.AppColors
import theme.AppSizes

/**
 * Both texts are optional. If both are null, the card shows only the icon.
 */
@Composable
fun ErrorCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
) {
    // The border and error background are added to the caller's modifier before DefaultCard builds
    // on it, so they come ahead of the shadow modifier in the chain.
    DefaultCard(
        modifier = modifier
            .border(
                width = AppSizes.borderWidth,
                color = AppColors.errorContent
            )
            .background(AppColors.errorBackground),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This column overrides the row's top alignment, so the icon stays vertically
                // centred while the text column stays aligned to the top.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(AppSizes.spacing)
                ) {

                    // The drawable is tinted with the error content colour, so the icon matches
                    // the text whatever colours the drawable itself has.
                    Image(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = "icone Information",
                        modifier = Modifier
                            .size(AppSizes.iconSize),
                        colorFilter = ColorFilter.tint(AppColors.errorContent)
                    )
                }
                // The text column has no padding of its own. Each text supplies its own spacing
                // below.
                Column {

                    // The title carries the top spacing for the text block.
                    title?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(top = AppSizes.spacing, end = AppSizes.spacing),
                            style = Typography.title.copy(
                                color = AppColors.errorContent
                            )
                        )
                    }
                    // When there is no title, the message takes vertical padding in its place. For
                    // example, a message alone gets spacing both above and below it, but none at
                    // its end.
                    message?.let {
                        Text(
                            text = it,
                            modifier = if (title != null) {
                                // With a title present, the message only needs end padding,
                                // because the title already provides the top gap.
                                Modifier.padding(end = AppSizes.spacing)
                            } else Modifier
                                .padding(vertical = AppSizes.spacing),
                            style = Typography.caption.copy(
                                color = AppColors.errorContent
                            )
                        )
                    }
                }
            }
        })
}

/**
 * Draws a blurred, offset shadow behind the content without painting the shape itself. Dp values
 * are converted to pixels with the draw scope's density.
 */
fun Modifier.advancedShadow(
    colorKey: Color,
    alpha: Float,
    cornerRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp
) = this.drawBehind {
    // The framework paint below is needed because Compose's Paint has no shadow-layer setter.
    drawIntoCanvas {
        // The alpha replaces the colour's own alpha, so passing 0.3 gives a shadow at 30% opacity
        // whatever the key colour's opacity is.
        val shadowColor = colorKey.copy(alpha = alpha).toArgb()
        // A fully transparent fill keeps the rectangle invisible, so only its shadow shows.
        val transparent = colorKey.copy(alpha = 0f).toArgb()
        val paint = Paint().apply {
            asFrameworkPaint().apply {
                color = transparent
                // The blur radius comes first and then the x and y offsets, matching the
                // framework's argument order.
                setShadowLayer(
                    blurRadius.toPx(),
                    offsetX.toPx(),
                    offsetY.toPx(),
                    shadowColor
                )
            }
        }
        // The rectangle covers the whole drawn area, so the shadow takes the component's exact
        // size and corner radius before being offset and blurred.
        it.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint
        )
    }

}
