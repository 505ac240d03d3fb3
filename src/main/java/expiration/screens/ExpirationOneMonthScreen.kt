/*
 * Draws a full-screen white expiry notice for a card. It shows a close icon at the top right, a
 * headline and a subtitle, the card centred horizontally, a tips caption, and one outlined button
 * held at the bottom. All children stack in source order in a single Column. A nested Column takes
 * the leftover height so the button sits at the foot. The close icon and the button both call the
 * same onClick, so the caller cannot tell them apart. The expiration string is passed as the
 * format argument to every string resource shown.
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

/**
 * Holds no state of its own: everything drawn comes from expiration and the string resources, and
 * the only output is the onClick callback.
 */
@Composable
fun ExpirationOneMonthScreen(
    expiration: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // Full width plus Arrangement.End is what pushes the close icon to the right edge; without
        // fillMaxWidth the Row would wrap the icon and leave it at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = Dimens.paddingMedium, end = Dimens.paddingMedium),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(
            text = stringResource(R.string.expiration_card, expiration),
            modifier = Modifier.padding(
                start = Dimens.paddingMedium,
                top = Dimens.paddingLarge,
                end = Dimens.paddingMedium,
            ),
            style = Typography.headline.copy(color = Colors.textPrimary),
        )
        // TextAlign.Center centres lines only within this Text's own width, which wraps its
        // content here, so a subtitle that fits on one line still sits at the start edge.
        Text(
            text = stringResource(R.string.expiration_card_recycling_subtitle, expiration),
            modifier = Modifier.padding(
                start = Dimens.paddingMedium,
                top = Dimens.paddingSmall,
                end = Dimens.paddingMedium,
                bottom = Dimens.paddingLarge,
            ),
            style = Typography.subtitle.copy(
                color = Colors.textSecondary,
                textAlign = TextAlign.Center,
            ),
        )
        // align overrides the parent Column's default start alignment for this child alone, and
        // the padding after it adds space below the card before the tips caption.
        PluxeeCard(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = Dimens.paddingLarge),
            expiration,
        )
        Text(
            text = stringResource(R.string.expiration_card_recycling_tips, expiration),
            modifier = Modifier.padding(
                start = Dimens.paddingLarge,
                top = Dimens.paddingSmall,
                end = Dimens.paddingLarge,
                bottom = Dimens.paddingLarge,
            ),
            style = Typography.caption.copy(
                color = Colors.textTertiary,
                textAlign = TextAlign.Start,
            ),
        )
        // Inside the parent Column this fillMaxSize takes the height left after the children
        // above, and Arrangement.Bottom then drops the button to the bottom of that space.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Spacer(Modifier)
            // The two padding calls add up, giving a bottom inset and side insets at once; the
            // arguments are passed by position as modifier, label resource, click handler and a
            // string.
            PluxeeOutlinedPrimaryButton(
                Modifier
                    .padding(bottom = Dimens.paddingExtraLarge)
                    .padding(horizontal = Dimens.paddingMedium),
                R.string.success_activation_card_button,
                onClick,
                "",
                enabled = true,
            )
        }
    }
}
