/*
 * Runs a support form screen: it keeps the screen state in a StateFlow, loads forms through use
 * cases, records answers and re-checks whether the form is complete, offers debounced affiliate
 * autocomplete, and submits the finished request as a ticket. initWithProblem starts a new
 * request. When an affiliate id is given, it waits for that affiliate's details before loading the
 * form, because the details set the enabled flag that the form load reads. Autocomplete only
 * reacts to onSearchChanged after initAutoCompleteListener has started collecting. The two Job
 * fields track the affiliate-detail fetch and the affiliate search, so either can be cancelled or
 * awaited.
 */
package com.brisavik.prinefen.support.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.support.domain.usecases.FetchAffiliateUseCase
import com.brisavik.prinefen.support.domain.usecases.FetchAffiliatesUseCase
import com.brisavik.prinefen.support.domain.usecases.GetPreviousFormIdUseCase
import com.brisavik.prinefen.support.domain.usecases.LoadFormUseCase
import com.brisavik.prinefen.support.domain.usecases.ReportHelpRequestUseCase
import form.AutocompleteItem
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.mapper.toTicket
import app.ui.AffiliatesType
import app.ui.AutoCompleteSearchValue
import app.ui.CheckResult
import app.ui.ChoiceValue
import app.ui.UiFormRequest
import app.ui.UiSupportFormState

class SupportViewModelNew(
    private val loadFormUseCase: LoadFormUseCase,
    private val getPreviousFormIdUseCase: GetPreviousFormIdUseCase,
    private val fetchAffiliatesUseCase: FetchAffiliatesUseCase,
    private val fetchAffiliateUseCase: FetchAffiliateUseCase,
    private val reportHelpRequestUseCase: ReportHelpRequestUseCase
) : ViewModel() {

    companion object {}

    /**
     * The request being built. It stays null until initWithProblem runs; while it is null, the
     * form is never valid and sendRequest does nothing.
     */
    private var currentForm: UiFormRequest? = null
    private var formJob: Job? = null
    private var affiliateJob: Job? = null

    /**
     * Starts with an empty answers map rather than null, so updateFormValue has a map to copy from
     * the first answer on.
     */
    private val uiState = MutableStateFlow<UiSupportFormState?>(UiSupportFormState(formValue = emptyMap()))
    val uiStateFlow: StateFlow<UiSupportFormState?> = uiState.asStateFlow()

    /**
     * Becomes true only when affiliate details are fetched. Both loadForm and getPreviousFormId
     * pass it on, so it is reset for each new problem.
     */
    private val isEnabledFlag = MutableStateFlow(false)

    private val searchState = MutableStateFlow(AutoCompleteSearchValue())

    /**
     * Keyed by search text alone, so the same text with a different zip code reuses the earlier
     * results.
     */
    private val affiliateCache = mutableMapOf<String, AffiliatesType>()

    private fun fetchAffiliate(affiliateId: String) {
        affiliateJob = viewModelScope.launch {
            // A null result from the use case leaves the form unchanged and the flag false.
            fetchAffiliateUseCase.fetchAffiliate(affiliateId)?.let { details ->
                currentForm?.fillFromDetails(details)
                isEnabledFlag.emit(true)
            }
        }
    }

    private fun fetchAffiliates(search: AutoCompleteSearchValue) {
        // Cancels the previous search so a slow older search cannot take over. Only MERCHANT
        // searches fetch anything.
        formJob?.cancel()
        formJob = viewModelScope.launch {
            when (search.type) {
                CheckResult.MERCHANT -> {
                    fetchAffiliatesUseCase.fetchAffiliates(
                        searchValue = search.searchValue,
                        zipCode = search.zipCode
                    ) { list ->
                        list?.let {
                            viewModelScope.launch {
                                uiState.value = uiState.value?.copy(
                                    autocompleteItems = AffiliatesType(it)
                                )
                                // Results are cached under the search text, which is what the
                                // listener checks before fetching again.
                                affiliateCache[search.searchValue] = AffiliatesType(it)
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun updateIsFormValid() {
        // Uses a snapshot of the state, so validity is judged against the answers as they were at
        // call time.
        val state = uiState.value
        if (state != null) {
            viewModelScope.launch {
                uiState.emit(
                    state.copy(
                        isValidForm = currentForm?.hasRequiredFields(
                            uiForm = state.supportForm,
                            answers = state.formValue
                        ) == true
                    )
                )
            }
        }
    }

    fun getSelectedItemId(): Int? {
        // Looks up the answer stored under the current form's own id.
        val value =
            uiState.value?.formValue?.get(uiState.value?.supportForm?.id)
        return if (value is ChoiceValue) {
            // For a ChoiceValue, returns the badgeCount of the item whose position equals the
            // choice id; otherwise it falls back to the first item. The result is null when no
            // item matches.
            uiState.value?.supportForm?.items?.firstOrNull { it.position == value.id }?.badgeCount
        } else {
            uiState.value?.supportForm?.items?.firstOrNull()?.badgeCount
        }
    }

    fun getPreviousFormId(): Int? {
        return uiState.value?.supportForm?.let {
            getPreviousFormIdUseCase.getPreviousFormId(
                it.id,
                isEnabledFlag.value
            )
        }
    }

    @OptIn(FlowPreview::class)
    fun initAutoCompleteListener() {
        viewModelScope.launch {
            // Waits 500 ms after the last keystroke and skips a value identical to the previous
            // one, so fast typing causes at most one lookup.
            searchState
                .debounce(500)
                .distinctUntilChanged()
                .collect {
                    when {
                        // Text of 2 characters or fewer, such as "ab", clears the suggestions;
                        // "abc" goes on to the cache check or a fetch.
                        it.searchValue.isBlank() || (it.searchValue.length <= 2)
                            -> {
                            uiState.value = uiState.value?.copy(
                                autocompleteItems = AffiliatesType(emptyList())
                            )
                        }

                        affiliateCache.containsKey(it.searchValue) -> {
                            uiState.value = uiState.value?.copy(
                                autocompleteItems = affiliateCache[it.searchValue]?.copy()
                            )
                        }

                        else -> fetchAffiliates(it)
                    }
                }
        }
    }

    fun initWithProblem(subject: CardProblemObject, affiliateId: String?) {
        currentForm =
            UiFormRequest(subject = subject.serialized())

        // The flag is reset for each problem, and the form load waits for the affiliate fetch so
        // it reads the flag after the details arrive.
        affiliateJob?.cancel()
        isEnabledFlag.value = false
        affiliateId?.let { fetchAffiliate(it) }
        // Captures the job only when a fetch was started, so a cancelled job from an earlier
        // problem is never awaited.
        val pending = affiliateJob.takeIf { affiliateId != null }
        viewModelScope.launch {
            pending?.join()
            loadForm(subject.formId)
        }
    }

    fun loadForm(formId: Int) {
        viewModelScope.launch {
            val result = loadFormUseCase.loadForm(
                formId = formId,
                isEnabled = isEnabledFlag.value
            )

            // A null form leaves the state untouched. A loaded form clears the old suggestions,
            // and validity is then re-checked against it.
            result?.let {
                uiState.value = uiState.value?.copy(
                    supportForm = it,
                    autocompleteItems = null
                )
                updateIsFormValid()
            }
        }
    }

    fun onSearchChanged(search: String, zipCode: String?, type: CheckResult) {
        searchState.value = AutoCompleteSearchValue(search, zipCode, type)
    }

    fun sendRequest(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The callback is never called if there is no current request or it yields no ticket.
            currentForm?.toTicket()?.let {
                callback(reportHelpRequestUseCase.reportHelpRequest(it))
            }
        }
    }

    fun updateFormValue(
        formId: Int,
        value: AutocompleteItem
    ) {
        // Copies the map so the previous state's map is not changed; the new value replaces any
        // earlier answer for the same formId.
        val formValues = uiState.value?.formValue?.toMutableMap()
        formValues?.put(formId, value)

        val form = currentForm
        if (formValues != null) {
            // The answers are bound into the request before the state is updated, so the ticket
            // matches what is shown.
            form?.bindValues(uiState.value?.supportForm, formValues)
        }

        viewModelScope.launch {
            uiState.value = uiState.value?.copy(
                formValue = formValues
            )

            currentForm = form
            updateIsFormValid()
        }
    }
}
