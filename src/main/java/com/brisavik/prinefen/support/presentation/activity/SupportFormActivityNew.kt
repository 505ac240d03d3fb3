/*
 * Runs a multi-step support request form, drawn with Compose inside a view-binding layout and
 * driven by SupportViewModelNew. The card problem passed in the intent sets the toolbar title at
 * creation, the analytics tag on each resume and the problem the view model starts with on each
 * start. SupportFormScreen sends UI actions back to the view model. Next opens the selected
 * follow-up form or submits the request, while Previous and system back step back through earlier
 * forms and close the screen from the first one. The date and time pickers write the picked
 * instant into the current form value before handing it to the view model.
 */
package com.brisavik.prinefen.support.presentation.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import dialog.DialogType
import form.FormAction
import app.ui.AutocompleteChangeAction
import app.ui.PreviousAction
import app.ui.CheckResult
import app.ui.DatePickerClickAction
import app.ui.DateValue
import app.ui.FormValues
import app.ui.Mode
import app.ui.NextAction
import app.ui.TimePickerClickAction
import app.ui.ValueChangeAction
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import app.binding.SupportFormNewBinding as ActivitySupportFormNewBinding
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.support.presentation.SupportViewModelNew
import form.SupportFormScreen
import java.util.Calendar
import javax.inject.Inject

class SupportFormActivityNew : BaseBrisavikActivity<ActivitySupportFormNewBinding>() {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected by
     * then, which here means by the first composition in onCreate.
     */
    private val viewModel: SupportViewModelNew by viewModels { viewModelFactory }
    override fun getLayoutId(): Int = R.layout.activity_support_form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleId = getTitleResId()
        // When getTitleResId returns null, for example for the app or fenvavel requests, null is
        // passed on as the toolbar title.
        setToolbarAsSecondary(titleId?.let { getString(it) })
        binding?.supportComposeView?.apply {
            // This ties the composition's lifetime to the activity's view tree, so the composition
            // is disposed when that lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // This is called from inside the composable content, so it runs on the first
                // composition and again whenever this root content recomposes.
                viewModel.initAutoCompleteListener()
                // Every action goes back through the view model or this activity, so the screen
                // holds no form state of its own.
                SupportFormScreen(viewModel.uiStateFlow) { uiAction ->
                    when (uiAction) {
                        is ValueChangeAction -> viewModel.updateFormValue(
                            formId = uiAction.formId,
                            value = uiAction.value
                        )
                        is AutocompleteChangeAction -> viewModel.onSearchChanged(uiAction.value, uiAction.zipCode, CheckResult.MERCHANT)
                        is NextAction -> {
                            // Load the selected follow-up form, or submit when there is none
                            val selectedId = viewModel.getSelectedItemId()
                            if (selectedId != null) {
                                viewModel.loadForm(selectedId.toInt())
                            } else {
                                submitForm()
                            }
                        }
                        is PreviousAction -> applySelection()
                        is DatePickerClickAction -> showPicker(uiAction)
                        is TimePickerClickAction -> showPicker(uiAction)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stolen is chosen only when the stolen extra is true; if it is missing, the lost-card tag
        // is used. Any other problem, or no problem extra at all, returns early and tracks no
        // page. Because this is in onResume, the page is tracked again on every resume.
        val tagId = when (intent.getSerializableExtra("EXTRA_SUPPORT_CARD_PROBLEM") as? CardProblemObject) {
            CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT -> {
                if (intent.getBooleanExtra("EXTRA_SUPPORT_IS_CARD_STOLEN", false)) {
                    R.string.tag_pluxee_screen_stolen_card
                } else {
                    R.string.tag_pluxee_screen_lost_card
                }
            }
            CardProblemObject.CODE5_CARD_NOT_RECEIVED ->  R.string.tag_pluxee_screen_unreceived_card
            CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD ->  R.string.tag_pluxee_screen_not_loaded_card
            else -> return
        }
        baseViewModel.trackPage(this, tagId)
    }

    /**
     * Example: CODE4 with EXTRA_SUPPORT_IS_CARD_STOLEN false gives lost_card_title, and CODE11
     * shares help_not_credited_title with CODE9.
     */
    private fun getTitleResId(): Int? {
        // A missing extra gets the PIN title; app and fenvavel requests get no title, so
        // setToolbarTitle receives null.
        return when (intent.getSerializableExtra("EXTRA_SUPPORT_CARD_PROBLEM") as? CardProblemObject) {
            CardProblemObject.CODE1_NOT_RECEPTION_PIN_CODE,
            CardProblemObject.CODE2_FORGOTTEN_PIN_CODE,
            CardProblemObject.CODE3_UNREADABLE_PIN_CODE,
            null -> R.string.retrieve_pin_title
            CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT -> {
                if (intent.getBooleanExtra("EXTRA_SUPPORT_IS_CARD_STOLEN", false)) {
                    R.string.stolen_card_title
                } else {
                    R.string.lost_card_title
                }
            }
            CardProblemObject.CODE5_CARD_NOT_RECEIVED -> R.string.unreceived_card_title
            CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD,
            CardProblemObject.CODE11_DISAGREE_ACCOUNT_AMOUNT_LOAD -> R.string.help_not_credited_title
            CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION -> R.string.payment_problem_title
            CardProblemObject.CODE7_REQUEST_ABOUT_APP,
            CardProblemObject.CODE8_REQUEST_ABOUT_FENVAVEL -> null
            CardProblemObject.CODE12_ACTIVATE_CARD_PROBLEM -> R.string.activate_card_problem_title
            CardProblemObject.CODE13_MOBILE_PAYMENT_PROBLEM -> R.string.mobile_payment_problem_title
            CardProblemObject.CODE14_CARD_ROBBERY_OR_LOST -> R.string.block_unblock_card_problem_title
        }
    }

    override fun onStart() {
        super.onStart()
        (intent.getSerializableExtra("EXTRA_SUPPORT_CARD_PROBLEM") as? CardProblemObject)?.let {
            // This runs on every start, including a return from the background, and only when the
            // problem extra is present. The affiliate id may be null.
            viewModel.initWithProblem(it, intent.getStringExtra("EXTRA_AFFILIATE_ID"))
        }
        // Back presses go through applySelection instead of the default finish, so back walks
        // through the previous forms first.
        onBackPressedDispatcher.addCallback(this) {
            applySelection()
        }
    }

    // Goes back to the previous form, or closes the screen on the first one
    private fun applySelection() {
        val previousFormId = viewModel.getPreviousFormId()
        if (previousFormId != null) {
            // The previous form id is converted with toInt before loading, in the same way as the
            // Next path.
            viewModel.loadForm(previousFormId.toInt())
        } else {
            finish()
        }
    }

    private fun showPicker(action: FormAction) {
        // The current date and time set the picker's starting values.
        val calendar = Calendar.getInstance()
        if (action is DatePickerClickAction) {
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    val selected = Calendar.getInstance()
                    // DatePicker gives a zero-based month, as Calendar.set expects. Only the date
                    // fields are set, so the hour, minute and seconds stay at the current clock
                    // time.
                    selected.set(year, month, dayOfMonth)
                    val value = selected.timeInMillis
                    val pickerAction = action as DatePickerClickAction
                    val currentValue = pickerAction.value
                    // For FormValues, a copy of the map gets itemId set to the millis as a decimal
                    // string, and the other entries stay as they were. DateValue gets a
                    // transaction copy with the new date. Any other value type becomes Mode.None.
                    val newValue = when (currentValue) {
                        is FormValues -> {
                            val currentValues = currentValue.values
                            val newValueMap = currentValues.toMutableMap().apply {
                                put(pickerAction.itemId, value.toString())
                            }
                            FormValues(newValueMap)
                        }
                        is DateValue -> {
                            DateValue(
                                transaction = currentValue.transaction.copy(date = value)
                            )
                        }
                        else -> Mode.None
                    }
                    viewModel.updateFormValue(
                        formId = pickerAction.formId, value = newValue
                    )
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).also {
                // Capping the picker at the present moment means future dates cannot be chosen.
                it.datePicker.maxDate = System.currentTimeMillis()
            }.show()
        } else if (action is TimePickerClickAction) {
            // The final true argument opens the picker in 24-hour mode.
            TimePickerDialog(
                this,
                { _, hour, minute ->
                    val value = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, minute)
                    }.timeInMillis
                    val pickerAction = action as TimePickerClickAction
                    val currentValue = pickerAction.value
                    // The value holds today's date with the chosen hour and minute. Only
                    // FormValues takes it; a DateValue or any other value type becomes Mode.None
                    // here.
                    val newValue = when (currentValue) {
                        is FormValues -> {
                            val currentValues = currentValue.values
                            val newValueMap = currentValues.toMutableMap().apply {
                                put(pickerAction.itemId, value.toString())
                            }
                            FormValues(newValueMap)
                        }
                        else -> Mode.None
                    }
                    // The formId from the click action is used, so the update goes to the form
                    // that opened the picker.
                    viewModel.updateFormValue(
                        formId = pickerAction.formId, value = newValue
                    )
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            ).show()
        }
    }

    private fun submitForm() {
        // The progress indicator shown here is hidden in the sendRequest callback, before the
        // status popin appears.
        showProgress(true)
        viewModel.sendRequest { success ->
            showProgressWithResource(false, R.string.help_not_credited_loading)
            // The popin type and message both follow success. When the popin closes, finish runs
            // only on success, so after an error the user stays on the form and can resubmit.
            PopinDialogFragment.createStatusPopin(
                dialogType = if (success) DialogType.SUCCESS else DialogType.ERROR,
                message = getString(
                    if (success) R.string.support_form_success
                    else R.string.help_not_credited_error
                )
            ) {
                if (success) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * The base activity uses this reference to inflate the binding that exposes
     * supportComposeView.
     */
    override fun getBindingInflater(): (
        LayoutInflater,
    ) -> ActivitySupportFormNewBinding = ActivitySupportFormNewBinding::inflate
}
