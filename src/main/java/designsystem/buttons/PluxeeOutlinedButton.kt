/*
 * Draws a square-cornered outlined button whose label comes from a string resource. Its border
 * width, border color and padding come from the shared theme values. The caller supplies the
 * modifier and the click handler, and the button keeps no state of its own.
 */
package designsystem.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.annotation.StringRes
import androidx.compose.ui.unit.dp

import theme.Colors
import theme.Dimens
import typography.Typography

@Composable
fun PluxeeOutlinedButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onClick: () -> Unit,
) {
    // A corner radius of 0 gives sharp corners. Every container and content color is transparent
    // in both the enabled and the disabled state, so the container shows whatever lies behind it.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        contentPadding =
            PaddingValues(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.verticalPadding,
            ),
        border = BorderStroke(Dimens.borderWidth, Colors.outline),
        shape = RoundedCornerShape(0.dp),
        colors =
            ButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent,
            ),
    ) {
        // textRes must be a string resource id, as its StringRes annotation requires. The text is
        // looked up again on each recomposition.
        Text(
            text = stringResource(textRes),
            style = Typography.label,
        )
    }
}
