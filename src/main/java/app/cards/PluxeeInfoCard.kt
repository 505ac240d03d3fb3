/*
 * Draws an information card: a tinted info icon on the left and, to its right, a column with an
 * optional title, an optional description and an optional outlined button, all inside a
 * DefaultCard with a background and border. Each text is shown only when its argument is non-null.
 * The button needs both the OUTLINED variant and a label, so with the default null variant it
 * never shows, even when a label is given.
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import designsystem.buttons.PluxeeOutlinedButton
import designsystem.cards.CardVariant
import designsystem.icons.Icons
import theme.Colors
import theme.Dimens
import typography.Typography

/**
 * **Info Card**
 */
@Composable
fun PluxeeInfoCard(
    title: String? = null,
    description: String? = null,
    variant: CardVariant? = null,
    buttonLabel: Int? = null,
    isIconPositionTop: Boolean = true,
    enabled: Boolean = true,
    onButtonClick: (() -> Unit)? = null,
) {

    // The background and border come in through DefaultCard's modifier, and enabled is passed
    // straight through to it.
    DefaultCard(
        modifier = Modifier
            .background(color = Colors.cardBackground)
            .border(Dimens.cardBorderWidth, Colors.cardBorder),
        enabled = enabled,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This Column's own align overrides the Row's CenterVertically. With isIconPositionTop
            // true (the default), the icon stays at the top next to long text; otherwise it is
            // centred against the text column.
            Column(
                modifier = Modifier
                    .padding(Dimens.spacingMedium)
                    .align(alignment = if (isIconPositionTop) Alignment.Top else Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon size reuses the small spacing dimension, and the image is tinted with
                // Colors.iconTint.
                Image(
                    painter = painterResource(
                        id = Icons.Information,
                    ),
                    contentDescription = "icone Information",
                    modifier = Modifier.size(Dimens.spacingSmall),
                    colorFilter = ColorFilter.tint(Colors.iconTint)
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null title emits nothing and reserves no space.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = Dimens.spacingMedium, end = Dimens.spacingMedium),
                        style = Typography.titleStyle
                    )
                }
                if (description != null) {
                    Text(
                        text = description,
                        modifier = if (title != null) {
                            Modifier.padding(end = Dimens.spacingMedium)
                        } else {
                            Modifier.padding(vertical = Dimens.spacingMedium)
                        },
                        style = Typography.bodyStyle
                    )
                }

                // buttonLabel is a resource id passed as textRes, not literal text.
                if (variant == CardVariant.OUTLINED && buttonLabel != null) {
                    PluxeeOutlinedButton(
                        modifier = Modifier
                            .padding(top = Dimens.spacingLarge, bottom = Dimens.spacingLarge),
                        textRes = buttonLabel,
                        onClick = {
                            onButtonClick?.invoke()
                        }
                    )
                }
            }
        }
    }
}
