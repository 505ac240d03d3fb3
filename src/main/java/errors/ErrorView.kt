package errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import com.guerdons.prinefen.R
import designsystem.buttons.PluxeeOutlinedButton
import theme.Dimens
import typography.Typography

/**
 * Full-screen error of the card attachment: the message (HTML, as the string resources give it)
 * and the button that signs the user out.
 */
@Composable
fun ErrorView(
    text: String,
    onSignOutBttnClick: () -> Unit,
) {
    // The content is centred both ways, and the medium padding keeps the text and button off the
    // edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.spacingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = AnnotatedString.fromHtml(text),
            style = Typography.body,
            textAlign = TextAlign.Center,
        )
        PluxeeOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.spacingMedium),
            textRes = R.string.registration_new_card_logout_btn,
            onClick = onSignOutBttnClick,
        )
    }
}
