/*
 * Holds a support request as the user fills it in across a series of dynamic form screens, and
 * turns each screen's raw answers into typed request fields. hasRequiredFields decides whether a
 * screen's answers are complete. bindValues reads the single answer stored under the screen's id
 * and writes it into the request or its nested demand, choosing the target by the screen's
 * formValue. Choice screens map the selected position to that item's subtitle, and date screens
 * format millisecond timestamp strings with DateFormat. Merchant details and the online partner
 * clear each other.
 */
package app.ui

import android.text.format.DateFormat
import form.AutocompleteItem
import com.brisavik.prinefen.models.CardProblemObject
import java.util.Calendar

/**
 * All fields are mutable and start null, except demand, which starts as a fresh object so its
 * nested fields can be assigned directly.
 */
data class UiFormRequest(
    var lastName: String? = null,
    var firstName: String? = null,
    var phoneNumber: String? = null,
    var emailAddress: String? = null,
    var subject: String? = null,
    var demand: UiHelpRequestDemand = UiHelpRequestDemand(),
    var date: String? = null,
    var supportType: String? = null,
    var comment: String? = null
) {


    /**
     * The answers map holds one entry per screen, keyed by the screen id, so every lookup below
     * uses uiForm.id and never an item id.
     */
    fun hasRequiredFields(
        uiForm: UiSupportForm?,
        answers: Map<Int, AutocompleteItem>?
    ): Boolean {
        // A null uiForm falls through to the else branch and ends in false, because neither inner
        // condition can hold without a form.
        return when (uiForm?.formValue) {
            // These three kinds check values already copied into demand, not the answers map, so
            // they only pass after bindValues has run for the same screen.
            RequestKind.TRANSACTION_DATE -> {
                demand.failedTransaction.date != null
            }
            RequestKind.TRANSACTION_DETAILS -> {
                demand.failedTransaction.amount != null &&
                        demand.failedTransaction.date != null
            }
            RequestKind.MERCHANT_RETRIEVAL -> {
                demand.address != null &&
                        demand.zipCode != null &&
                        demand.city != null
            }
            else -> {
                when {
                    // The all check is also true for an empty item list, so a screen with no
                    // items, or with only disabled items, counts as complete.
                    uiForm?.items?.all { !it.isEnabled } == true -> true
                    uiForm != null && uiForm.items != null -> {
                        // Every enabled item must be filled
                        var isFilled = true
                        uiForm.items
                            .filter { it.isEnabled }
                            .forEach {
                                // isFilled stays false once any enabled field is unfilled.
                                isFilled = isFilled && when (it.topic) {
                                    // Headers and static text take no input, so they never block
                                    // completion.
                                    FieldType.HEADER, FieldType.TEXT -> {
                                        true
                                    }
                                    FieldType.TEXT_FIELD,
                                    FieldType.DATE_PICKER,
                                    FieldType.MONTH_PICKER,
                                    FieldType.TIME_PICKER,
                                    FieldType.ADDRESS_TEXT_FIELD,
                                    FieldType.COMMENT_TEXT_FIELD,
                                    FieldType.MERCHANT_RETRIEVAL -> {
                                        // Input fields on one screen share a single FormValues
                                        // answer whose values map is keyed by item position, so
                                        // each field is looked up by its position.
                                        val values = answers?.get(uiForm.id)
                                        (values as? FormValues)
                                            ?.values
                                            ?.get(it.position) != null
                                    }
                                    // A tag button screen is filled once a choice with a non-null
                                    // id is stored for it.
                                    FieldType.TAG_BUTTON -> {
                                        (answers?.get(uiForm.id) as? ChoiceValue)?.id != null
                                    }
                                    // An item with no topic accepts any non-null answer of any
                                    // type under the screen id.
                                    null -> {
                                        when {
                                            answers?.get(uiForm.id) != null -> true
                                            else -> false
                                        }
                                    }
                                }
                            }
                        isFilled
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * Passing null clears all five merchant fields at once, which is how the online partner branch
     * removes a previously chosen merchant.
     */
    fun fillFromDetails(details: UiAffiliate?) {
        demand.affiliateCode = details?.id
        demand.zipCode = details?.zipCode
        demand.failedTransaction.merchantName = details?.name
        demand.address = details?.address
        demand.city = details?.city
    }

    fun bindValues(
        uiForm: UiSupportForm?,
        values: Map<Int, AutocompleteItem>
    ) {
        when (uiForm?.formValue) {
            RequestKind.MERCHANT_RETRIEVAL -> {
                // A missing answer, or one of another type, returns early and leaves the request
                // unchanged.
                val data = (values[uiForm.id] as? AffiliateInfo ?: return).affiliate
                fillFromDetails(data)
                // A retrieved merchant replaces any online partner chosen earlier.
                demand.onlinePartner = null
            }
            RequestKind.CONTACTLESS -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                val selectedResponse =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
                // The subtitle is parsed strictly: only the exact text "true" or "false" gives a
                // Boolean, so "True" or "yes" stores null.
                demand.contactless = selectedResponse?.let { it.toBooleanStrictOrNull() }
            }
            RequestKind.IS_DEBITED -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                val selectedResponse =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
                demand.isDebited = selectedResponse?.let { it.toBooleanStrictOrNull() }
            }
            RequestKind.ONLINE_MERCHANT_RETRIAVAL -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                val selectedResponse =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
                // The subtitle text itself is the stored partner value.
                demand.onlinePartner = selectedResponse
                fillFromDetails(null)
            }
            RequestKind.REASON -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                val selectedResponse =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
                demand.isTechnicalError = selectedResponse?.let { it.toBooleanStrictOrNull() }
            }
            RequestKind.LOAD -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                val selectedResponse =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
                // Here the subtitle carries a numeric id that is matched against
                // CardProblemObject.formId. A non-numeric subtitle or an unmatched id sets subject
                // to null, overwriting any earlier subject.
                val id = selectedResponse?.let { it.toIntOrNull() }
                subject =
                    CardProblemObject.entries.find { id != null && it.formId == id }?.serialized()
            }
            RequestKind.REGISTER_TYPE -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                demand.cashRegisterType =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
            }
            RequestKind.PAYMENT_TYPE -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                demand.paymentType =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
            }
            RequestKind.TRANSACTION_DATE -> {
                val selection = values[uiForm.id] as? FormValues ?: return
                // Only the first date or month picker item is used. If the screen has neither, the
                // key is null and the lookup finds nothing, so no date is stored.
                val rawDate = selection.values[uiForm.items
                    .find { it.topic == FieldType.DATE_PICKER || it.topic == FieldType.MONTH_PICKER }
                    ?.position]
                // The raw value is a millisecond timestamp string. A non-numeric value gives null,
                // which clears any stored date.
                val date = rawDate?.let { it.toLongOrNull() }
                demand.failedTransaction.date =
                    date?.let { DateFormat.format("dd/MM/yyyy", it) }?.toString()
            }
            RequestKind.DATE_TIME -> {
                val rawValues = values[uiForm.id] as? FormValues ?: return
                val rawDate = rawValues.values[uiForm.items
                    .find { it.topic == FieldType.DATE_PICKER }
                    ?.position]
                // The date and the time come from separate pickers. The date picker supplies the
                // day, and the time picker supplies only the hour and minute.
                var date = rawDate?.let { it.toLongOrNull() }
                var dateValue = date?.let {
                    Calendar.getInstance()
                        .apply { timeInMillis = it }
                }

                val rawTime = rawValues.values[uiForm.items
                    .find { it.topic == FieldType.TIME_PICKER }
                    ?.position]
                val time = rawTime?.let { it.toLongOrNull() }
                if (time != null) {
                    if (dateValue == null) {
                        // With a time but no date, the current day is used. For example, a time
                        // value at 14:30 with no date gives today at 14:30.
                        dateValue = Calendar.getInstance()
                    }
                    val timeValue = Calendar.getInstance()
                        .apply { timeInMillis = time }
                    // Seconds and milliseconds stay as they were in the date value, or as the
                    // current time, but the output format drops them.
                    dateValue?.set(Calendar.HOUR_OF_DAY, timeValue.get(Calendar.HOUR_OF_DAY))
                    dateValue?.set(Calendar.MINUTE, timeValue.get(Calendar.MINUTE))
                }

                date = dateValue?.timeInMillis
                // this is needed because the local date shadows the property. With neither picker
                // answered, the property is set to null.
                this.date =
                    date?.let { DateFormat.format("dd/MM/yyyy HH:mm", it) }?.toString()
            }

            RequestKind.TRANSACTION_DETAILS -> {
                val transaction = values[uiForm.id] as? DateValue ?: return
                // The transaction date is written only when present, so an earlier date survives a
                // missing one.
                transaction.transaction.date?.let {
                    demand.failedTransaction.date =
                        DateFormat.format("dd/MM/yyyy", it.toLong()).toString()
                }
                // The amount, unlike the date, is overwritten even when null.
                demand.failedTransaction.amount = transaction.transaction.amount
            }
            RequestKind.SUPPORT_TYPE -> {
                val selection = values[uiForm.id] as? ChoiceValue ?: return
                val selectedList = uiForm.items
                // Find item selected
                supportType =
                    selectedList.firstOrNull { it.position == selection.id }?.subtitle
            }
            else -> {
                // This branch handles every other kind and a null uiForm. With a null form the
                // lookup key is null.
                val transaction = values[uiForm?.id] as? FormValues ?: return
                val rawComment =
                    transaction.values[uiForm?.items
                        ?.find { it.topic == FieldType.COMMENT_TEXT_FIELD }
                        ?.position]
                // The comment and the date are each written only when present, so values bound
                // from earlier screens are kept.
                rawComment?.let {
                    comment = it
                }
                val rawDate = transaction.values[uiForm?.items
                    ?.find { it.topic == FieldType.DATE_PICKER || it.topic == FieldType.MONTH_PICKER }
                    ?.position]
                rawDate?.let {
                    // A non-numeric date string is ignored here rather than clearing the stored
                    // date.
                    it.toLongOrNull()?.let { date ->
                        demand.failedTransaction.date =
                            DateFormat.format("dd/MM/yyyy", date).toString()
                    }
                }
            }
        }
    }

}
