@file:Suppress("DEPRECATION_ERROR")

package designsystem.buttons

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.TextButtonColor

/**
 * The ripple of AppTextButton, in the text button's own colour.
 */
object TextButtonRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = TextButtonColor

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(TextButtonColor, lightTheme = true)
}
