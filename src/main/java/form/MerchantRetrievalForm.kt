/*
 * Renders the merchant step of a support form: a ZIP field and a merchant-name autocomplete,
 * followed by either a card for a chosen merchant or manual name, address, ZIP and city fields.
 * The only thing held locally is the suggestion list. Every edit goes upward as a
 * ValueChangeAction carrying a complete new AffiliateInfo, and the screen changes only once the
 * caller passes that value back in as `affiliate`. Typing in the autocomplete sends an
 * AutocompleteChangeAction. Suggestions come back later through `state`, and the LaunchedEffect
 * turns them into list items.
 */
package form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.cards.MerchantCard
import form.FormAction
import app.textedit.AutocompleteTextEdit
import app.textedit.TextEdit
import typography.SubtitleTextStyle
import typography.TitleTextStyle
import app.ui.AffiliateInfo
import app.ui.AffiliatesType
import app.ui.AutocompleteChangeAction
import app.ui.CheckResult
import app.ui.FormField
import app.ui.UiAffiliate
import app.ui.UiSupportForm
import app.ui.ValueChangeAction
import app.ui.components.AutocompleteItem
import com.guerdons.prinefen.R

@Composable
fun MerchantRetrievalForm(
    affiliate: AffiliateInfo? = AffiliateInfo(UiAffiliate()),
    form: UiSupportForm,
    state: form.AutocompleteItem?,
    onAction: (FormAction) -> Unit
) {
    // Holds the suggestions across recompositions. It starts empty, so the autocomplete offers
    // nothing until the first AffiliatesType state arrives.
    val merchantsState = remember {
        mutableStateOf<List<AutocompleteItem<UiAffiliate>>>(emptyList())
    }
    // Keyed on `state`, so the conversion runs again only when a different state is passed in. A
    // state that is not AffiliatesType leaves the previous suggestions in place. Each affiliate
    // becomes an item built from its name, its id and the affiliate itself as data.
    LaunchedEffect(key1 = state) {
        if (state is AffiliatesType) {
            merchantsState.value = state.value.map { aff ->
                AutocompleteItem(aff.name!!, aff.id!!, aff)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Autocomplete part
        TextEdit(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.margin_medium)),
            title = stringResource(R.string.support_form_merchant_retrieval_zip),
            placeholderRes = R.string.support_form_merchant_retrieval_zip_hint,
            value = affiliate?.affiliate?.zipCode.orEmpty(),
            keyboardType = KeyboardType.Decimal,
            onValueChange = { value ->
                affiliate.update(onAction, form, FormField.ZIP_CODE, value)
            }
        )

        // A pick is matched back to the first suggestion whose `value` equals what was selected.
        // If nothing matches, `update` gets null and the affiliate is reset to a blank one. Each
        // query change sends the current ZIP with it, and the matching results return through
        // `state`.
        AutocompleteTextEdit(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.margin_medium),
                bottom = dimensionResource(R.dimen.margin_xlarge)
            ),
            labelRes = R.drawable.plx_search_ic,
            itemList = merchantsState.value,
            value = affiliate?.affiliate?.name.orEmpty(),
            hintRes = R.string.support_form_merchant_retrieval_name_ph,
            onValueChange = { selectedItem ->
                update(
                    onAction = onAction,
                    form = form,
                    selectedItem = merchantsState.value.find { it.value == selectedItem }
                )
            },
            onTextChange = { query ->
                onAction(
                    AutocompleteChangeAction(
                        value = query,
                        zipCode = affiliate?.affiliate?.zipCode,
                        type = CheckResult.MERCHANT
                    )
                )
            }
        )

        // Card/Detailed section
        if (affiliate?.affiliate?.id == null) {
            // This branch shows whenever the current affiliate has no id, including when
            // `affiliate` itself is null. Choosing a suggestion that carries an id switches the
            // screen to the card.
            Text(
                text = stringResource(R.string.support_form_merchant_retrieval_manual_title),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.margin_medium)),
                style = TitleTextStyle
            )

            Text(
                text = stringResource(R.string.support_form_merchant_retrieval_manual_subtitle),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.margin_large)),
                style = SubtitleTextStyle
            )

            TextEdit(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.margin_medium)),
                title = stringResource(R.string.support_form_merchant_retrieval_name),
                placeholderRes = R.string.support_form_merchant_retrieval_name_ph,
                value = affiliate?.affiliate?.name.orEmpty(),
                onValueChange = { value ->
                    affiliate.update(onAction, form, FormField.MERCHANT_NAME, value)
                }
            )

            TextEdit(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.margin_medium)),
                title = stringResource(R.string.support_form_merchant_retrieval_address),
                value = affiliate?.affiliate?.address.orEmpty(),
                onValueChange = { value ->
                    affiliate.update(onAction, form, FormField.ADDRESS, value)
                }
            )

            // Edits the same zipCode as the ZIP field at the top, so both fields always show the
            // same value.
            TextEdit(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.margin_medium)),
                title = stringResource(R.string.support_form_merchant_retrieval_zip),
                value = affiliate?.affiliate?.zipCode.orEmpty(),
                keyboardType = KeyboardType.Decimal,
                placeholderRes = R.string.support_form_merchant_retrieval_zip_hint,
                onValueChange = { value ->
                    affiliate.update(onAction, form, FormField.ZIP_CODE, value)
                }
            )

            TextEdit(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.margin_medium)),
                title = stringResource(R.string.support_form_merchant_retrieval_city),
                placeholderRes = R.string.support_form_merchant_retrieval_city_ph,
                value = affiliate?.affiliate?.city.orEmpty(),
                onValueChange = { value ->
                    affiliate.update(onAction, form, FormField.CITY, value)
                }
            )
        } else {
            // The id check above proved that `affiliate` and its `affiliate` are non-null, so
            // smart casts allow reading them here without safe calls.
            MerchantCard(
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.margin_xlarge)),
                backgroundColorRes = affiliate.affiliate.categoryColor,
                logoRes = affiliate.affiliate.categoryIcon,
                categoryText = affiliate.affiliate.categoryLabel,
                title = affiliate.affiliate.name,
                subtitle = affiliate.affiliate.address,
                caption = affiliate.affiliate.city
            )
        }
    }
}

/**
 * Copies the current affiliate with one field replaced, starting from a blank UiAffiliate when the
 * receiver or its affiliate is null, and sends the result as a ValueChangeAction for this form's
 * id. ZIP_CODE and MERCHANT_ID both write zipCode. Because `copy` keeps every other field, the id
 * survives: changing the top ZIP while a card is shown leaves the card in place. For example,
 * typing "75" into the ZIP of {name "Cafe", zipCode ""} sends {name "Cafe", zipCode "75"}. Nothing
 * is stored here, so the caller must return the new value for the field to show it.
 */
private fun AffiliateInfo?.update(
    onAction: (FormAction) -> Unit,
    form: UiSupportForm,
    field: FormField,
    newValue: String
) {
    val affiliateData = this?.affiliate ?: UiAffiliate()
    val updatedAffiliate = when (field) {
        FormField.ZIP_CODE,
        FormField.MERCHANT_ID -> affiliateData.copy(zipCode = newValue)
        FormField.MERCHANT_NAME -> affiliateData.copy(name = newValue)
        FormField.ADDRESS -> affiliateData.copy(address = newValue)
        FormField.CITY -> affiliateData.copy(city = newValue)
    }
    onAction(
        ValueChangeAction(
            formId = form.id,
            value = AffiliateInfo(affiliate = updatedAffiliate)
        )
    )
}

/**
 * Replaces the whole affiliate with the chosen item's data, so the id and every other field come
 * from the suggestion. A null selection sends a blank UiAffiliate, which has no id and therefore
 * brings back the manual fields.
 */
private fun update(
    onAction: (FormAction) -> Unit,
    form: UiSupportForm,
    selectedItem: AutocompleteItem<UiAffiliate>?
) {
    onAction(
        ValueChangeAction(
            formId = form.id,
            value = AffiliateInfo(
                affiliate = selectedItem?.data ?: UiAffiliate()
            )
        )
    )
}
