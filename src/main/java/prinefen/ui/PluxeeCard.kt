/*
 * Draws a white rounded card with a logo and an expiration text side by side, centred in a padded
 * row. The logo reports its laid-out pixel width into remembered state, and that write recomposes
 * the row so the text's width follows the logo. Callers supply only the modifier and the
 * expiration string.
 */
package prinefen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import designsystem.icons.Icons
import theme.Colors
import theme.Dimens
import typography.Typography

@Composable
fun PluxeeCard(
    modifier: Modifier = Modifier,
    expiration: String,
) {
    // Default card colours are kept except the container, which is forced to white.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.normal),
        colors = CardDefaults
            .cardColors()
            .copy(
                containerColor = Colors.white
            ),
        elevation = CardDefaults
            .cardElevation(
                defaultElevation = Dimens.quarter,
            ),
    ) {
        Row(
            modifier = Modifier.padding(Dimens.contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Starts at 0 pixels, so the text has zero width until the logo has been placed.
            var expirationWidth by remember { mutableIntStateOf(0) }

            Image(
                painter = painterResource(Icons.logo),
                contentDescription = "logo",
                modifier = Modifier
                    .onGloballyPositioned {
                        // Width is in pixels; the text converts it with the current density, e.g.
                        // 240 px at density 3 gives 80 dp.
                        expirationWidth = it.size.width
                    },
            )

            Box {
                Text(
                    text = expiration,
                    // Same width as the measured logo
                    modifier = Modifier
                        .width(
                            with(LocalDensity.current) { expirationWidth.toDp() }
                        ),
                    style = Typography.subheadRegular.copy(color = Colors.textBlack),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
