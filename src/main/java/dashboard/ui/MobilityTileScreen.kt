/*
 * Draws a dashboard tile inside a DefaultCard, with a coloured icon panel on the left and a title
 * above a text button on the right. The composable keeps no state of its own. A click on the
 * button only calls the caller's onButtonClick, so the caller decides what the tile leads to. All
 * spacing comes from dimension resources, so changing those resources changes the tile's layout.
 */
package dashboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cards.DefaultCard
import com.guerdons.prinefen.R
import designsystem.buttons.AppTextButton
import theme.TileIconBackgroundColor
import typography.TileTitleTextStyle

@Composable
fun MobilityTileScreen(
    onButtonClick: () -> Unit
) {
    // The tile is wrapped in MaterialTheme, so the Material Text inside takes that theme's
    // defaults unless a style passed to it overrides them.
    MaterialTheme {
        DefaultCard {
            // The Row fills the card's width on a white background. spacedBy with
            // CenterHorizontally puts margin_large between the two columns and centres the pair
            // when they don't fill the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorResource(id = R.color.white)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.margin_large),
                    Alignment.CenterHorizontally
                )
            ) {
                // The background is set before the padding, so the coloured area also covers the
                // padding around the image; the margin_xlarge vertical padding sets how tall the
                // panel is around the icon.
                Column(
                    modifier = Modifier
                        .background(
                            TileIconBackgroundColor
                        )
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.margin_medium),
                            vertical = dimensionResource(id = R.dimen.margin_xlarge)
                        ),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(id = R.dimen.margin_medium),
                        Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // ContentScale.Fit scales the drawable to fit its bounds and keeps its aspect
                    // ratio. The contentDescription is the text that accessibility services read
                    // out.
                    Image(
                        painter = painterResource(R.drawable.pluxee_mobility_gift_ic),
                        contentDescription = "logo pluxee mobility",
                        contentScale = ContentScale.Fit
                    )

                }
                // wrapContentWidth lets this column take only its content's width, and it keeps
                // margin_large between the title and the button.
                Column(
                    modifier = Modifier
                        .wrapContentWidth(),
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(id = R.dimen.margin_large),
                        Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only the top and end get padding, which shifts the title down and away from
                    // what follows it.
                    Text(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.margin_large),
                                end = dimensionResource(id = R.dimen.margin_large)
                            ),
                        text = stringResource(id = R.string.dashboard_mobility_title),
                        style = TileTitleTextStyle.copy(
                            colorResource(id = R.color.deep_blue_12)
                        )
                    )
                    // onClick is passed through unchanged, so pressing the button runs exactly the
                    // caller's callback.
                    AppTextButton(
                        textId = R.string.dashboard_mobility_btn,
                        onClick = onButtonClick
                    )
                }
            }
        }
    }
}
