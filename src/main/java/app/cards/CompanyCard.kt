/*
 * Draws a full-width card with a company logo and the company name side by side. The enabled flag
 * swaps two colours: when enabled the card is white and the name is in the accent colour, and when
 * disabled the card takes the accent colour and the name turns white.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize

import app.components.Elevations
import app.ui.components.RealSizeBitmap
import typography.Typography
import theme.AppColors
import theme.AppSizes

/**
 * The logo is required and has no default, so a caller passing only positional arguments after
 * enabled must still name or supply it first.
 */
@Composable
fun CompanyCard(
    enabled: Boolean = true,
    logo: ImageBitmap,
    company: String,
) {
    // The bottom padding keeps stacked cards apart, since the card itself only fills the width.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppSizes.cardSpacing),
        shape = RoundedCornerShape(AppSizes.cornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = if (enabled) {
                // The container colour here and the text colour below are always opposites, so the
                // name stays readable in both states.
                Color.White
            } else AppColors.accent,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = Elevations.card)
    ) {
        // The logo always sits first, with the name after it, both centred vertically in a row
        // padded by one spacing unit on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSizes.spacing, vertical = AppSizes.spacing),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Logo size in dp; computed but not used
            val logoSize = with(LocalDensity.current) {
                // The logo's pixel dimensions are divided by the current screen density to get dp
                // values.
                DpSize(logo.width.toDp(), logo.height.toDp())
            }
            // The logo is drawn through RealSizeBitmap, so the dp size computed above has no effect on
            // layout.
            RealSizeBitmap(bitmap = logo)
            // Only the start padding separates the name from the logo, because the row already
            // pads the outer edges.
            Text(
                text = company,
                modifier = Modifier.padding(start = AppSizes.spacing),
                style = Typography.body.copy(
                    color = if(enabled){
                        // The body style is copied so that only its colour changes and the rest of
                        // the typography stays the same.
                        AppColors.accent
                    } else  Color.White
                )
            )
        }
    }
}
