package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The app's Compose colours and sizes. Dark blue text on white, a bright blue accent, green for
// credits and red for refusals, so each state reads apart from the others.

private val DeepBlue = Color(0xFF1A1F5E)
/**
 * Colours are ARGB, and the leading FF makes each one fully opaque.
 */
private val AccentBlue = Color(0xFF2F6BFF)
private val MidGrey = Color(0xFF6B6F80)
private val LightGrey = Color(0xFFE3E5EC)
private val PaleGrey = Color(0xFFF5F6FA)
private val Green = Color(0xFF1E8E4E)
private val PaleGreen = Color(0xFFE3F5EA)
private val Red = Color(0xFFC62828)
private val PaleRed = Color(0xFFFBE4E4)

/**
 * Many entries alias the same private colour, so changing a colour above changes every alias of
 * it.
 */
object Colors {
    val primary = AccentBlue
    val white = Color.White
    val textPrimary = DeepBlue
    val textSecondary = MidGrey
    // Same value as hintColor but written separately, so changing one leaves the other as it is.
    val textTertiary = Color(0xFF9A9DAB)
    val textBlack = Color.Black
    val textColor = DeepBlue
    val primaryText = DeepBlue
    val secondaryText = MidGrey
    val hintColor = Color(0xFF9A9DAB)
    val iconTint = DeepBlue
    val disabled = MidGrey
    val errorColor = Red
    val outline = LightGrey
    val border = LightGrey
    val cardBackground = Color.White
    val cardBorder = LightGrey
    val selected = AccentBlue
    val unselected = PaleGrey
    val unselectedText = DeepBlue
    val buttonBackground = Color.White
    val buttonDisabledBackground = LightGrey
    val buttonDisabledContent = MidGrey
    val focusedIndicatorColor = AccentBlue
    val unfocusedIndicatorColor = LightGrey
    val textEditFieldLabel = MidGrey
    val textEditFieldRequired = Red
}

object Dimens {
    /**
     * quarter is 4.dp, a quarter of normal's 16.dp.
     */
    val quarter = 4.dp
    val paddingSmall = 8.dp
    val spacingSmall = 8.dp
    val textSpacing = 4.dp
    val iconSpacing = 8.dp
    val iconEndPadding = 8.dp
    val counterTopPadding = 4.dp
    val normal = 16.dp
    val padding = 16.dp
    val paddingMedium = 16.dp
    val spacingMedium = 16.dp
    val contentPadding = 16.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 12.dp
    val cardHorizontalPadding = 16.dp
    val cardVerticalPadding = 12.dp
    val fieldBottomPadding = 12.dp
    val titleBottomPadding = 8.dp
    val logoPadding = 24.dp
    val paddingLarge = 24.dp
    val spacingLarge = 24.dp
    val paddingExtraLarge = 32.dp
    val tagHeight = 32.dp
    val borderWidth = 1.dp
    val cardBorderWidth = 1.dp
    val toast_top_offset = 64.dp
}

object Dimen {
    val padding16 = 16.dp
    val padding24 = 24.dp
    val padding32 = 32.dp
    val padding64 = 64.dp
}

object AppSizes {
    val spacing = 8.dp
    val cardSpacing = 12.dp
    val cornerRadius = 12.dp
    val iconSize = 24.dp
    val borderWidth = 1.dp
    val shadowBlur = 8.dp
    val shadowOffset = 2.dp
    val shadowOffsetElevated = 4.dp
}

object AppColors {
    val accent = AccentBlue
    val shadow = DeepBlue
    val shadowFallback = DeepBlue
    val errorBackground = PaleRed
    val errorContent = Red
}

val blackColor = Color.Black
val blueColor = AccentBlue
/**
 * Same value as TileIconBackgroundColor, also written separately.
 */
val lightBlueColor = Color(0xFFE6EEFF)
val greenColor = Green
val greyColor = MidGrey
val darkGrayColor = Color(0xFF3C3F4C)
val bodyBackgroundColor = PaleGrey

val TextPrimary = DeepBlue
val OnAccent = Color.White
val IconContainer = AccentBlue
val PositiveText = Green
val PositiveBackground = PaleGreen
/**
 * This uses the strong Red as a background, not PaleRed.
 */
val RefusedBackground = Red
val ScreenPadding = 16.dp

val TextButtonColor = AccentBlue
val TextButtonContentPadding = 0.dp
val TextButtonBottomPadding = 2.dp
val UnderlineThickness = 1.dp

val TileIconBackgroundColor = Color(0xFFE6EEFF)
