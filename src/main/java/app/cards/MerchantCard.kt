/*
 * Renders a merchant card inside DefaultCard as one row: a logo panel tinted by a color resource
 * on the left and a white text column on the right. The text column stacks the category line, then
 * the optional title, subtitle and caption, each styled from shared typography with a theme color.
 */
package app.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import typography.Typography
import theme.Colors
import theme.Dimens

/**
 * Both resource ids are resolved during composition, so they must name a real color and a real
 * drawable, or the resource lookup throws.
 */
@Composable
fun MerchantCard(
    modifier: Modifier = Modifier,
    backgroundColorRes: Int,
    logoRes: Int,
    categoryText: String,
    title: String? = null,
    subtitle: String? = null,
    caption: String? = null,
) = DefaultCard(
    modifier = modifier,
    true,
    true
) {
    Row(modifier = Modifier
        .fillMaxWidth()
    ) {
        Column(modifier = Modifier
            .background(color = colorResource(id = backgroundColorRes))
        ) {
            Image(
                modifier = Modifier.padding(
                    Dimens.logoPadding
                ),
                painter = painterResource(id = logoRes),
                contentDescription = "logo $categoryText",
                contentScale = ContentScale.Fit
            )
        }
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(Dimens.cardHorizontalPadding, Dimens.cardVerticalPadding)
        ) {
            Text(
                text = categoryText,
                style = Typography.cardTitle.copy(color = Colors.primaryText)
            )
            // A null title, subtitle or caption becomes an empty string, so each Text is still
            // composed with its padding instead of being left out of the column.
            Text(
                modifier = Modifier
                    .padding(top = Dimens.cardVerticalPadding),
                text = title ?: "",
                style = Typography.cardSubtitle.copy(color = Colors.secondaryText)
            )
            Text(
                modifier = Modifier
                    .padding(top = Dimens.textSpacing),
                text = subtitle ?: "",
                style = Typography.cardBody.copy(color = Colors.secondaryText)
            )
            Text(
                text = caption ?: "",
                style = Typography.cardBody.copy(color = Colors.secondaryText)
            )
        }
    }
}
