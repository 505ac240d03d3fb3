/*
 * Renders the detail view of one transaction as a column: a header row with the title and a close
 * button, a centred summary row with an optional icon and the amount, then info cards underneath.
 * Whether the transaction has a refusal decides the styling throughout. With a refusal, the icon
 * container turns RefusedBackground, the amount is struck through on a refused background, and an
 * error card plus a formatted info card appear. Without one, a positive amount gets green styling
 * and a generic info card is shown. The screen holds no state of its own, so every recomposition
 * reflects the passed transaction.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.cards.DefaultCard
import app.cards.ErrorCard
import app.cards.PluxeeInfoCard
import app.transaction.UiTransactionDetail
import com.guerdons.prinefen.R
import theme.IconContainer
import theme.OnAccent
import theme.PositiveBackground
import theme.PositiveText
import theme.RefusedBackground
import theme.ScreenPadding
import theme.TextPrimary
import typography.BodyTextStyle

/**
 * onBackClick is only invoked from the close button in the header row; nothing else on this screen
 * triggers navigation.
 */
@Composable
fun TransactionDetailsScreen(transaction: UiTransactionDetail, onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                start = ScreenPadding,
                top = ScreenPadding,
                end = ScreenPadding,
                bottom = dimensionResource(R.dimen.margin_xxlarge)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title gets weight(1f), so it takes all leftover width and wraps, keeping the close
        // button pinned at the end even for long titles.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = transaction.title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = BodyTextStyle
            )
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(0.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.new_close_ic_pluxee),
                    contentDescription = "contentDescription",
                    modifier = Modifier.wrapContentSize(),
                    tint = TextPrimary
                )
            }
        }
        // Centred horizontally inside the start-aligned column; the xxlarge vertical padding
        // separates the summary from the header and the cards below.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally)
                .padding(vertical = dimensionResource(R.dimen.margin_xxlarge)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The card is drawn only when icon is non-null; the value is a drawable resource id
            // passed to painterResource.
            transaction.icon?.let {
                DefaultCard(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = CardDefaults.cardColors(
                        containerColor = if (transaction.refusal == null) IconContainer else RefusedBackground
                    ),
                ) {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = "contentDescription",
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.icon_button_size))
                            .padding(dimensionResource(R.dimen.margin_small)),
                        tint = OnAccent
                    )
                }
            }
            // The background precedence is refusal first, then positive amount, else transparent.
            // A refused transaction with a positive amount therefore still gets RefusedBackground.
            Box(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.margin_medium_xlarge))
                    .background(
                        color = if (transaction.refusal != null) RefusedBackground else if (transaction.isPositiveAmount) PositiveBackground else Color.Transparent
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The text colour follows the same precedence as the background. Only refused
                // amounts get a line-through, so a refused amount reads struck out in OnAccent.
                Text(
                    text = transaction.solde,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_small)),
                    style = BodyTextStyle.copy(
                        color = if (transaction.refusal != null) OnAccent else if (transaction.isPositiveAmount) PositiveText else TextPrimary,
                        textDecoration = if (transaction.refusal != null) TextDecoration.LineThrough else null
                    )
                )
            }
        }
        // The let block ends with a Unit-returning call, so its result is never null and the
        // fallback card after the elvis runs only when refusal is null.
        transaction.refusal?.let { badge ->
            ErrorCard(
                message = stringResource(badge.label)
            )
            // The Spacer has no size of its own; its vertical padding alone creates the gap
            // between the two cards.
            Spacer(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.margin_medium_large)))
            // The badge's message resource is a format string that receives maxDailyExpenditure as
            // its single argument.
            PluxeeInfoCard(
                description = stringResource(
                    badge.message, transaction.maxDailyExpenditure
                )
            )
        } ?: PluxeeInfoCard(description = stringResource(R.string.transactions_details_info_fenvavel))
    }
}
