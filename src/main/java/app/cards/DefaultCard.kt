/*
 * Wraps content in an ElevatedCard whose shadow comes from the modifier, not from Material
 * elevation. When enabled on API 29 or higher it uses the custom advancedShadow drawing, on older
 * versions it falls back to the system shadow, and when disabled it adds no shadow at all.
 */
package app.cards

import android.os.Build

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import theme.AppColors
import theme.AppSizes

/**
 * Callers supply the content slot, and the colors they pass go straight to the card.
 */
@Composable
fun DefaultCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevated: Boolean = true,
    colors: CardColors = CardDefaults.cardColors(),
    content: @Composable () -> Unit
) {
    // Sombra système de toutes façons si advancedShadow échoue (API < 29)
    val advModifier = if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The elevated flag picks one offset constant that applies to both axes, so the shadow
        // always falls diagonally down and to the right. The shadow colour is drawn at 30%
        // opacity.
        modifier.advancedShadow(
            colorKey = AppColors.shadow,
            alpha = 0.3f,
            cornerRadius = AppSizes.cornerRadius,
            blurRadius = AppSizes.shadowBlur,
            offsetX = if (elevated) AppSizes.shadowOffsetElevated else AppSizes.shadowOffset,
            offsetY = if (elevated) AppSizes.shadowOffsetElevated else AppSizes.shadowOffset
        )
    } else if (enabled) {
        // The shadow colours use the fallback colour instead of the advancedShadow colour.
        modifier.shadow(
            elevation = 0.dp,
            ambientColor = AppColors.shadowFallback,
            spotColor = AppColors.shadowFallback
        )
    } else {
        // A disabled card gets the caller's modifier unchanged, so it draws no shadow.
        modifier
    }

    // The caller's modifier is already the base of advModifier, so it is not chained again here.
    ElevatedCard(
        modifier = advModifier.wrapContentSize(),
        shape = RoundedCornerShape(AppSizes.cornerRadius),
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The card's elevation is zero, so the shadow chosen above is the only one drawn.
        content()
    }
}
