package app.galmeren.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextDecoration
import theme.Colors
import theme.Dimens
import typography.Typography

/**
 * The end-of-service popin: logo, title and text. The text opens the redirect (underlined when it
 * is a web link); a blocking popin has no close icon.
 */
@Composable
fun GalmeRen(
    title: String,
    desc: String,
    logo: ImageBitmap?,
    isFullCheckOut: Boolean,
    isLink: Boolean,
    onClickedLink: () -> Unit,
    onTapClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arrangement.End follows layout direction: the close icon sits top right, or top left in
        // right-to-left layouts.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // A blocking popin gets no close icon. The empty Row then takes no height, so the logo
            // moves to the top.
            if (!isFullCheckOut) {
                IconButton(onClick = onTapClose, modifier = Modifier.padding(Dimens.paddingMedium)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        // With no logo, no Image is added and the title follows the close row directly.
        logo?.let { Image(bitmap = it, contentDescription = null, modifier = Modifier.padding(Dimens.paddingLarge)) }
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall),
            style = Typography.headline.copy(color = Colors.textPrimary),
        )
        // The whole text opens the redirect whether or not isLink is set; isLink only adds the
        // underline.
        Text(
            text = desc,
            modifier = Modifier
                .padding(Dimens.paddingMedium)
                .clickable(onClick = onClickedLink),
            style = Typography.body.copy(
                color = Colors.textSecondary,
                textDecoration = if (isLink) TextDecoration.Underline else null,
            ),
        )
    }
}
