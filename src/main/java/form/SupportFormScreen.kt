/*
 * Renders one step of a multi-step support form from a state flow, copying each non-null emission
 * into local Compose state. The title and a type-specific input section come from the current
 * UiSupportForm, and that form's saved answer is looked up by form id in the value map.
 * SupportFormItems picks the section composable from the form type and narrows the stored answer
 * to the type that section expects. The next and previous buttons only forward NextAction or
 * PreviousAction through onAction, and the Next button is enabled by the validity flag carried in
 * the state.
 */
package form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import form.AutocompleteItem
import form.FormAction
import app.ui.ChoiceValue
import app.ui.DateValue
import app.ui.FormType
import app.ui.FormValues
import app.ui.AffiliateInfo
import app.ui.NextAction
import app.ui.PreviousAction
import app.ui.UiSupportForm
import app.ui.UiSupportFormState
import com.guerdons.prinefen.R
import designsystem.buttons.AppTextButton
import designsystem.buttons.PluxeeOutlinedPrimaryButton
import typography.formTitleTextStyle
import kotlinx.coroutines.flow.StateFlow

@Composable
fun SupportFormScreen(
    /**
     * The support form state
     */
    uiSupportFormState: StateFlow<UiSupportFormState?>,
    /**
     * The action to perform on the form
     */
    onAction: (FormAction) -> Unit
) {
    // These local copies start as null or false, so until the flow emits a non-null state only the
    // buttons render, with Next disabled and showing the default label.
    val form = remember { mutableStateOf<UiSupportForm?>(null) }
    val formValue = remember { mutableStateOf<Map<Int, AutocompleteItem>?>(null) }
    val isValidForm = remember { mutableStateOf(false) }
    var selectedTag = remember { mutableStateOf<AutocompleteItem?>(null) }
    // The effect is keyed on the flow instance, so passing a new flow cancels the old collection
    // and starts another. Null emissions are skipped, so the screen keeps showing the last
    // non-null state.
    LaunchedEffect(uiSupportFormState) {
        uiSupportFormState.collect {
            if (it != null) {
                form.value = it.supportForm
                formValue.value = it.formValue
                isValidForm.value = it.isValidForm
                // The state's autocompleteItems is kept as the selected tag, which only the
                // merchant retrieval section receives.
                selectedTag.value = it.autocompleteItems
            }
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(id = R.dimen.margin_large))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        form.value?.let {
            Text(
                text = it.title, modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.margin_small_xxxxlarge),
                    bottom = dimensionResource(id = R.dimen.margin_xxlarge)
                ),
                style = formTitleTextStyle
            )
            // The answer is the map entry for this form's id; it is null when the map is null or
            // has no entry for the form yet.
            SupportFormItems(it, formValue.value?.get(it.id), selectedTag.value, onAction)
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // request the next section if all the mandatory fields are set
            PluxeeOutlinedPrimaryButton(
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.margin_xlarge)),
                textRes = form.value?.submitButtonRes ?: R.string.support_form_next,
                onClick = { onAction(NextAction) },
                contentDescription = "Suivant",
                enabled = isValidForm.value
            )
            // If clicked on the previous button
            AppTextButton(textId = R.string.support_form_previous) {
                onAction(PreviousAction)
            }
        }
    }
}

/**
 * Determine how to build the support form items.
 */
@Composable
fun SupportFormItems(
    form: UiSupportForm,
    value: AutocompleteItem?,
    selectedTag: AutocompleteItem?,
    onAction: (FormAction) -> Unit
) {
    // Each cast uses as?, so an answer of the wrong type reaches the section as null instead of
    // throwing. For example, a DateValue stored for a TAG_GROUP form arrives as null, and no tag
    // shows as selected. Types with no branch of their own fall through to DefaultForm.
    when (form.type) {
        FormType.TAG_GROUP -> SupportFormTagGroup(
            (value as? ChoiceValue),
            form,
            onAction
        )

        FormType.MERCHANT_RETRIEVAL -> {
            MerchantRetrievalForm(
                (value as? AffiliateInfo),
                form,
                selectedTag,
                onAction
            )
        }
        FormType.ONLINE_MERCHANT_RETRIAVAL -> {
            OnlineMerchantRetrievalForm(
                (value as? ChoiceValue),
                form,
                onAction
            )
        }

        FormType.TRANSACTION_DETAILS -> composeTransactionDetailsForm(
            (value as? DateValue),
            form,
            onAction
        )

        FormType.DATE_TIME -> {
            SupportFormDateTime((value as? FormValues), form, onAction)
        }

        else -> DefaultForm((form), (value as? FormValues), onAction)
    }
}
