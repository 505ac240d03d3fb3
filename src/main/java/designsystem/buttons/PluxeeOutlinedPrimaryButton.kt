/*
 * Draws a full-width, square-cornered outlined button with an optional leading icon and a label
 * from a string resource. The enabled flag sets the Material enabled state, which chooses the
 * container colors in ButtonColors. The same flag also drives three manual color choices: the
 * border, the icon tint and the text color each switch between Colors.primary and Colors.disabled.
 */
package designsystem.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import theme.Colors
import theme.Dimens
import typography.Typography

@Composable
fun PluxeeOutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    contentDescription: String,
    @DrawableRes iconRes: Int? = null,
    enabled: Boolean,
) {
    // fillMaxWidth is added after the caller's modifier, so the button always stretches to the
    // available width. The vertical padding reuses the icon spacing dimension.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        contentPadding =
            PaddingValues(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.iconSpacing,
            ),
        border = BorderStroke(
            Dimens.borderWidth,
            if (enabled) Colors.primary else Colors.disabled
        ),
        shape = RoundedCornerShape(0.dp),
        colors =
            ButtonColors(
                containerColor = Colors.buttonBackground,
                contentColor = Colors.primary,
                disabledContainerColor = Colors.buttonDisabledBackground,
                disabledContentColor = Colors.buttonDisabledContent,
            ),
    ) {
        // The icon is drawn only when a drawable id is given. With null, contentDescription goes
        // unused and only the label shows.
        iconRes?.let {
            // Padding on both sides by iconSpacing keeps the icon apart from the border and from
            // the label.
            Icon(
                painter = painterResource(it),
                contentDescription = contentDescription,
                modifier = Modifier.wrapContentSize().padding(horizontal = Dimens.iconSpacing),
                tint = if (enabled) Colors.primary else Colors.disabled,
            )
        }
        // The text color is set explicitly in the style copy, so disabled text uses
        // Colors.disabled and not the buttonDisabledContent color from ButtonColors.
        Text(
            text = stringResource(textRes),
            style = Typography.buttonText.copy(color = if (enabled) Colors.primary else Colors.disabled),
        )
    }
}
