/*
 * Renders a stateless card-activation success screen as one full-screen white column. Its four
 * sections stack from top to bottom with a fixed Dimen.padding32 gap between them: a close button,
 * a title block, a coloured body band, and a footer with tips and an action button. The screen
 * holds no state of its own. The single onDismissClick lambda goes to both the close icon and the
 * footer button, so either control ends the screen in whatever way the caller decides. The private
 * section composables only read string, drawable and theme resources.
 */
package app.cardactivation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.guerdons.prinefen.R
import designsystem.buttons.PluxeeOutlinedPrimaryButton
import logo.AppLogo
import theme.Dimen
import theme.blackColor
import theme.blueColor
import theme.bodyBackgroundColor
import theme.darkGrayColor
import theme.greenColor
import theme.greyColor
import theme.lightBlueColor
import typography.TextStyleOpen

@Composable
fun CardActivationSuccessScreen(
        modifier: Modifier = Modifier,
        onDismissClick: () -> Unit
) {

    Column(
            modifier = modifier
                    .fillMaxSize()
                    .background(Color.White),
            verticalArrangement = Arrangement.spacedBy(Dimen.padding32)
    ) {
        // This button and FooterPart receive the same callback, so the two ways out of the screen
        // always behave identically.
        CloseButtonPart(Modifier.fillMaxWidth(), onDismissClick)
        HeaderPart(Modifier)
        BodyPart()
        // The footer comes last so that its fillMaxSize gets only the height left after the
        // earlier sections, which lets its SpaceBetween arrangement place the button at the
        // bottom.
        FooterPart(onButtonClick = onDismissClick)
    }
}

@Composable
private fun BodyPart(modifier: Modifier = Modifier) {
    // The Box paints bodyBackgroundColor across the full width, forming a band that stands apart
    // from the white screen around it.
    Box(
            modifier = modifier
                    .background(bodyBackgroundColor)
                    .fillMaxWidth()
    ) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo box is twice as wide as it is tall, with both sides derived from
            // Dimen.padding32.
            AppLogo(modifier = Modifier.width(Dimen.padding32 * 2).height(Dimen.padding32))

            Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The padding surrounds the icon on every side, spacing it from the logo above and
                // from the confirmation row below.
                Icon(
                        modifier = Modifier.padding(Dimen.padding32),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_plx_payment_activation),
                        contentDescription = "",
                        tint = lightBlueColor
                )
            }

            Row(
                    modifier = Modifier.padding(Dimen.padding16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here: the end padding sits outside the fixed size, so the
                // glyph stays Dimen.padding32 square and the gap to the text is added on top of
                // that.
                Icon(
                        modifier = Modifier
                                .padding(end = Dimen.padding16)
                                .size(Dimen.padding32),
                        imageVector = ImageVector.vectorResource(id = R.drawable.new_ic_check_circle),
                        contentDescription = "",
                        tint = greenColor
                )

                Text(
                        text = stringResource(id = R.string.card_activation_success_dialog_subtitle),
                        style = TextStyleOpen.extraBold24.copy(
                                color = greyColor
                        )
                )
            }
        }
    }
}

@Composable
private fun FooterPart(
        modifier: Modifier = Modifier,
        onButtonClick: () -> Unit
) {
    // SpaceBetween only has an effect because fillMaxSize gives this column spare height, leaving
    // the tips text at the top and the button at the bottom.
    Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
                modifier = Modifier
                        .padding(horizontal = Dimen.padding16),
                text = stringResource(id = R.string.card_activation_success_dialog_tips),
                textAlign = TextAlign.Center,
                style = TextStyleOpen.regular15.copy(
                        color = blueColor
                )
        )

        // The bottom padding keeps the button Dimen.padding64 above the screen edge, and the
        // horizontal padding then insets it from the sides. Because enabled is fixed to true, the
        // button is always clickable.
        PluxeeOutlinedPrimaryButton(
                modifier = Modifier
                        .padding(bottom = Dimen.padding64)
                        .padding(horizontal = Dimen.padding16),
                textRes = R.string.success_activation_card_button,
                onClick = onButtonClick,
                contentDescription = "",
                enabled = true
        )
    }
}

@Composable
private fun HeaderPart(modifier: Modifier = Modifier) {
    // wrapContentSize makes the column only as wide as its widest text, so CenterHorizontally
    // centres the two texts against each other, not against the screen.
    Column(
            modifier = modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
                text = stringResource(id = R.string.card_activation_success_dialog_title),
                style = TextStyleOpen.extraBold20.copy(
                        color = blackColor
                )
        )

        // The top padding separates the message from the title, and TextAlign.Center centres each
        // wrapped line of the message.
        Text(
                modifier = Modifier
                        .padding(top = Dimen.padding24),
                text = stringResource(id = R.string.card_activation_success_dialog_message),
                textAlign = TextAlign.Center,
                style = TextStyleOpen.extraBold16.copy(
                        color = darkGrayColor
                )
        )
    }
}

@Composable
private fun CloseButtonPart(modifier: Modifier = Modifier, onDismissClick: () -> Unit) {
    // Arrangement.End pushes the button to the trailing edge, which only works because the caller
    // passes fillMaxWidth and the row has spare width.
    Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End
    ) {
        // The padding belongs to the IconButton's own modifier, so it offsets the whole button
        // from the top and trailing edges.
        IconButton(
                onClick = onDismissClick,
                modifier = Modifier
                        .wrapContentSize()
                        .padding(top = Dimen.padding16, end = Dimen.padding16)
        ) {
            Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = "Localized description",
                    tint = blackColor
            )
        }
    }
}
