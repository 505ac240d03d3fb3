/*
 * Renders a compact text button whose label can carry an underline exactly as wide as the rendered
 * text. The label's layout callback converts its pixel width to Dp using the current density and
 * writes it into a remembered state. The Divider reads that state when sizing itself, so the
 * underline matches the label only after the first layout pass. Only the two private helpers touch
 * the state, and the ripple theme override applies to this button's subtree alone.
 */
@file:Suppress("DEPRECATION_ERROR")

package designsystem.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import designsystem.R

import theme.TextButtonBottomPadding
import theme.TextButtonColor
import theme.TextButtonContentPadding
import theme.UnderlineThickness

@Composable
public fun AppTextButton(textId: Int, hasIcon: Boolean = true, onClick: () -> Unit) {
    // Captured during composition because the layout callback is not composable and cannot read
    // LocalDensity itself.
    val density = LocalDensity.current
    // Starts at 0.dp, so the underline has zero width until the text first reports its size;
    // remember keeps the value across recompositions.
    val measuredWidth = remember { mutableStateOf(0.dp) }
    // The override is scoped to this provider, so sibling composables keep the surrounding ripple
    // theme.
    CompositionLocalProvider(LocalRippleTheme provides TextButtonRippleTheme) {
        TextButton(
            onClick = { onClick() },
            modifier = Modifier.wrapContentSize(),
            contentPadding = PaddingValues(TextButtonContentPadding),
        ) {
            Column(
                modifier = Modifier
                    .padding(bottom = TextButtonBottomPadding)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each time the label is positioned, its pixel width is converted and stored, e.g.
                // 150 px at density 2.0 becomes 75.dp.
                Text(
                    text = AnnotatedString(stringResource(textId)),
                    modifier = Modifier
                        .wrapContentSize(align = Alignment.Center)
                        .onGloballyPositioned { coordinates ->
                            writeMeasuredWidth(measuredWidth, with(density) { coordinates.size.width.toDp() })
                        },
                    style = TextStyle(
                        color = TextButtonColor,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.text_button)),
                        textAlign = TextAlign.Center,
                    ),
                )
                // Underline sized to the measured width of the text above
                if (hasIcon) {
                    // Reading the state during composition subscribes this block, so each newly
                    // measured width triggers recomposition and resizes the underline.
                    Divider(
                        modifier = Modifier.padding(0.dp).width(readMeasuredWidth(measuredWidth)),
                        thickness = UnderlineThickness,
                        color = TextButtonColor,
                    )
                }
            }
        }
    }
}

private fun readMeasuredWidth(measuredWidth: MutableState<Dp>): Dp {
    return measuredWidth.value
}

private fun writeMeasuredWidth(measuredWidth: MutableState<Dp>, value: Dp) {
    measuredWidth.value = value
}
