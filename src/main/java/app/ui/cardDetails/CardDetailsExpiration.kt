package app.ui.cardDetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.guerdons.prinefen.R
import theme.Dimens
import typography.Typography

/**
 * The card details' banner telling that the selected card expires soon.
 */
@Composable
fun CardDetailsExpiration() {
    // Takes the whole width with medium padding on every side; the text comes from resources, so
    // it follows the device language.
    Text(
        text = stringResource(R.string.card_details_expiration_banner),
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingMedium),
        style = Typography.cardTitle,
    )
}
