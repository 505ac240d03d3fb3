/*
 * Draws a full-screen white expiry notice with the same frame as the one-month screen but a
 * different order and set of texts. A close icon sits at the top right, then a headline and the
 * centred card. Below the card come a body subtitle, a tips caption, a full-width centred line
 * from the tips_address resource, and one outlined button at the bottom. Every string resource is
 * formatted with expiration. The close icon and the button share one onClick.
 */
package expiration.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import designsystem.buttons.PluxeeOutlinedPrimaryButton
import prinefen.ui.PluxeeCard
import com.guerdons.prinefen.R
import theme.Colors
import theme.Dimens
import typography.Typography

@Composable
fun ExpirationTenDaysScreen(
    expiration: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // fillMaxWidth with Arrangement.End keeps the close icon at the right edge; a wrapping Row
        // would leave it at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // Shares onClick with the bottom button, so dismissing and pressing the button run the
            // same action.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = Dimens.paddingMedium, end = Dimens.paddingMedium),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        // Unlike the one-month layout, the headline carries its own bottom padding because the
        // card follows it directly with no subtitle in between.
        Text(
            text = stringResource(R.string.expiration_card_ten_days, expiration),
            modifier = Modifier.padding(
                start = Dimens.paddingMedium,
                top = Dimens.paddingLarge,
                end = Dimens.paddingMedium,
                bottom = Dimens.paddingLarge,
            ),
            style = Typography.headline.copy(color = Colors.textPrimary),
        )
        // align centres only this child within the start-aligned Column; its bottom padding of
        // paddingLarge is the gap above the subtitle.
        PluxeeCard(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = Dimens.paddingLarge),
            expiration,
        )
        // Has no top padding, so the space between card and subtitle is only the card's bottom
        // padding.
        Text(
            text = stringResource(R.string.expiration_card_recycling_ten_days_subtitle, expiration),
            modifier = Modifier.padding(
                start = Dimens.paddingLarge,
                end = Dimens.paddingLarge,
                bottom = Dimens.paddingMedium,
            ),
            style = Typography.body.copy(
                color = Colors.textPrimary,
                textAlign = TextAlign.Start,
            ),
        )
        Text(
            text = stringResource(R.string.expiration_card_recycling_ten_days_tips, expiration),
            modifier = Modifier.padding(
                start = Dimens.paddingLarge,
                end = Dimens.paddingLarge,
                bottom = Dimens.paddingLarge,
            ),
            style = Typography.caption.copy(
                color = Colors.textTertiary,
                textAlign = TextAlign.Start,
            ),
        )
        // fillMaxWidth makes this Text span the screen minus its padding, so TextAlign.Center
        // centres it on the screen, unlike the wrap-width texts above whose alignment acts only
        // within their own width.
        Text(
            text = stringResource(R.string.expiration_card_recycling_ten_days_tips_address, expiration),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.paddingMedium,
                    end = Dimens.paddingMedium,
                    bottom = Dimens.paddingMedium,
                ),
            style = Typography.body.copy(
                color = Colors.textTertiary,
                textAlign = TextAlign.Center,
            ),
        )
        // Takes the height left below the texts, and Arrangement.Bottom places the button at the
        // bottom of that remaining space.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Spacer(Modifier)
            // Labelled from expiration_card_btn; the two chained padding calls add up to a bottom
            // inset plus side insets.
            PluxeeOutlinedPrimaryButton(
                Modifier
                    .padding(bottom = Dimens.paddingExtraLarge)
                    .padding(horizontal = Dimens.paddingMedium),
                R.string.expiration_card_btn,
                onClick,
                "",
                enabled = true,
            )
        }
    }
}
