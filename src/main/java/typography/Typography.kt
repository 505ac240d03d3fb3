package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.Colors

// The app's Compose text styles.

object Typography {
    val headline = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, color = Colors.textPrimary)
    val title = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Colors.textPrimary)
    /**
     * These aliases are the same TextStyle instance as title, so they change with it.
     */
    val titleStyle = title
    val titleText = title
    val subtitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = Colors.textPrimary)
    val subheadRegular = TextStyle(fontSize = 16.sp, color = Colors.textPrimary)
    val cardTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Colors.textPrimary)
    val cardSubtitle = TextStyle(fontSize = 14.sp, color = Colors.textSecondary)
    val cardBody = TextStyle(fontSize = 14.sp, color = Colors.textPrimary)
    val body = TextStyle(fontSize = 14.sp, color = Colors.textPrimary)
    val bodyStyle = body
    val itemText = body
    val label = TextStyle(fontSize = 12.sp, color = Colors.textSecondary)
    val caption = TextStyle(fontSize = 12.sp, color = Colors.textTertiary)
    val counterStyle = caption
    val inputStyle = TextStyle(fontSize = 16.sp, color = Colors.textPrimary)
    /**
     * tag and buttonText set no colour, so Compose falls back to the surrounding content colour.
     */
    val tag = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val buttonText = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

/**
 * None of these styles sets a colour.
 */
object TextStyleOpen {
    val regular15 = TextStyle(fontSize = 15.sp)
    val extraBold16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
    val extraBold20 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
    val extraBold24 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
}

val BodyTextStyle = Typography.body
val TitleTextStyle = Typography.title
val SubtitleTextStyle = Typography.subtitle
/**
 * A separate style with the same values as inputStyle and subheadRegular, so it does not change
 * when they do.
 */
val bodyLarge = TextStyle(fontSize = 16.sp, color = Colors.textPrimary)
val formTitleTextStyle = Typography.subtitle
val TileTitleTextStyle = Typography.cardTitle
