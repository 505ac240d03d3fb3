/*
 * Shows a form for reporting a failed card payment at one merchant and sends it as a card-problem
 * request. onCreate takes the merchant from the view model by the intent's id and fills the form,
 * then refreshes it from a fetch. A missing merchant closes the screen. populateForm wires the
 * radio groups so each answer reveals the next question and turns the submit button on or off. On
 * submit, buildDemand turns the merchant and form state into a Demand, and submitDemand adds user
 * details, sends it and shows a result dialog that closes the activity. The latest card comes from
 * collecting the view model's card flow.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.AffiliateReportProblemBinding as ActivityAffiliateReportProblemBinding
import app.merchant.model.Merchant
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AffiliateReportProblemViewModel
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.CashRegisterType
import com.brisavik.prinefen.models.Demand
import com.brisavik.prinefen.models.network.CardProblemBody
import dialog.DialogType
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ui.view.hide
import ui.view.show

class AffiliateReportProblemActivity : BaseBrisavikActivity<ActivityAffiliateReportProblemBinding>() {
    lateinit var viewmodel: AffiliateReportProblemViewModel

    private var affiliate: Merchant? = null
    private var card: Card? = null
    /**
     * Read from EXTRA_IS_HELP_REPORT. When true, the invalid-form popin closes the screen. When
     * false, closing the result dialog also sets RESULT_OK.
     */
    private var canGoBack: Boolean = false
    private var cashRegisterType: CashRegisterType? = null

    companion object {}

    private var selectedDate: Calendar? = null
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Needs setupDatePicker to have run through populateForm first; until then datePickerDialog is
     * null and the !! throws.
     */
    private fun showDatePicker() {
        datePickerDialog!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.affiliate_report_problem_title))

        val merchantId = intent.getStringExtra("EXTRA_AFFILIATE_ID")
        canGoBack = intent.getBooleanExtra("EXTRA_IS_HELP_REPORT", false)
        // Synchronous lookup of the merchant. A missing id leaves affiliate null, and that sends
        // the block below to finish().
        affiliate = if (merchantId != null) { viewmodel.getAffiliateDetail(merchantId) } else { null }
        binding?.problemDateLayout?.editText?.setOnClickListener { showDatePicker() }

        // Keeps card in step with the view model so that buildDemand and submitDemand use the
        // latest value; the collection ends with the activity's lifecycle.
        lifecycleScope.launch {
            viewmodel.card.collect {
                card = it
            }
        }

        // The form is filled at once from the looked-up merchant, then filled again if the fetch
        // below returns a fresher one.
        affiliate?.also {
            populateForm()

            // The merchant title serves as the id for the detail fetch; buildDemand also sends it
            // as the affiliate code.
            it.getTitle()?.also { merchantId ->
                viewmodel.fetchAffiliateDetails(merchantId) { loadedAffiliate, taskError ->
                    if (loadedAffiliate != null) {
                        affiliate = loadedAffiliate
                        populateForm()
                    } else if (!handleTokenExpired(taskError)) {
                        showTaskError(taskError)
                    }
                }
            }
        } ?: finish()

        binding?.problemButton?.setOnClickListener(createSubmitClickListener())
    }

    private fun createSubmitClickListener(): View.OnClickListener = View.OnClickListener {
        showProgressWithResource(true, R.string.affiliate_report_problem_progress)
        // buildDemand returns null only when no merchant is set.
        if (buildDemand() != null) {
            val demand = buildDemand()
            if (demand != null) {
                submitDemand(demand)
            }
        } else {
            // The popin closes the activity only when it was opened as a help report.
            PopinDialogFragment.createStatusPopin(
                DialogType.ERROR,
                getString(R.string.affiliate_report_problem_error)
            ) {
                if (canGoBack == true) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        }
    }

    private fun submitDemand(demand: Demand) {
        val user = viewmodel.userInformation.value
        // User fields come from the current userInformation value and are each null when it has
        // none. The problem object is always the refusal-or-failure code.
        val body = CardProblemBody(
            user?.lastName,
            user?.getFirstName(),
            user?.phoneNumber,
            user?.emailAddress,
            CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION, null,
            demand
        )
        val cardId = card?.passId ?: ""
        // Both outcomes hide the progress and show the status dialog; only the success flag is
        // used.
        viewmodel.reportCardProblem(body, cardId) { success, _ ->
            showProgress(false)
            showResultDialog(if (success) DialogType.SUCCESS else DialogType.ERROR)
        }
    }

    private fun onRegisterTypeSelected(@IdRes checkedId: Int) {
        // Maps the checked button to a register type. An id outside these five keeps the previous
        // type.
        cashRegisterType = when (checkedId) {
            R.id.affiliate_report_register_type_cashier_radio_button -> CashRegisterType.CASHIER
            R.id.affiliate_report_register_type_atm_radio_button -> CashRegisterType.SELF_CHECKOUT
            R.id.affiliate_report_register_type_drive_radio_button -> CashRegisterType.DRIVE
            R.id.affiliate_report_register_type_web_radio_button -> CashRegisterType.WEBSITE
            R.id.affiliate_report_register_type_dont_know_radio_button -> CashRegisterType.UNKNOWN
            else -> cashRegisterType
        }

        // Choosing a register type completes the positive-debit branch, which had turned the
        // button off.
        binding?.problemButton?.isEnabled = true
    }

    private fun showResultDialog(status: DialogType) {
        PopinDialogFragment.createStatusPopin(
            status,
            getString(
                when (status) {
                    DialogType.SUCCESS -> R.string.affiliate_report_problem_success
                    else -> R.string.affiliate_report_problem_error
                }
            ),
        ) {
            // Closing the dialog always finishes the activity. Outside the help-report flow,
            // RESULT_OK is set whatever the outcome.
            if (canGoBack == false) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }.show(supportFragmentManager, null)
    }

    private fun buildDemand(): Demand? = affiliate?.let { merchant ->
        Demand(
            merchant.getStreet(),
            merchant.getPostalCode(),
            merchant.getCityText()
        ).apply {
            // Technical failure is reported either for a three-part card at a merchant whose
            // favorite flag is off, or when the "not working" button is checked, whatever the
            // card.
            setTechnicalFail(
                (card != null && card?.cardType == CardType.THREE_PART && 
                 !merchant.getFavoriteFlag()) ||
                binding?.problemTypeNotWorkingButton?.isChecked == true)

            // Counts only when the positive debit button is both on screen and checked, so an
            // answer hidden by the merchant-refusal choice reads as false.
            setCardDebited(
                binding?.problemDebitPositiveButton?.let { 
                    it.isShown && it.isChecked
                } ?: false)

            // Mirrors the merchant's favorite flag, the same flag that takes part in the
            // technical-failure rule above.
            setTransactionInstantiated(merchant.getFavoriteFlag())

            // Sends the displayed dd/MM/yyyy text as it stands. It is empty if no date was picked,
            // because populateForm clears it.
            setPaymentDate(binding?.problemDateLayout?.editText?.text.toString())

            // The title is also the id used for the detail fetch in onCreate.
            setAffiliateCode(merchant.getTitle())

            // The debit group is visible only after "not working" is chosen, so payment and
            // register types go out only in that branch. If no register type was chosen,
            // return@apply skips it, and the Demand is still returned.
            if (binding?.problemDebitGroup?.isVisible == true) {
                setPaymentType(getPaymentType())
                setCashRegisterType(this@AffiliateReportProblemActivity.cashRegisterType ?: return@apply)
            }
        }
    }

    private fun getPaymentType(): String {
        // Only the positive debit button gives "ContactLess". The negative button or no choice at
        // all gives "Contact".
        return when (binding?.problemDebitGroup?.checkedRadioButtonId) {
            R.id.affiliate_report_problem_debit_positive_button -> "ContactLess"
            else -> "Contact"
        }
    }

    private fun setupDatePicker() {
        // The dialog opens one day before now.
        val cal = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -1)
        }

        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        val date = Calendar.getInstance()

        // One Calendar instance is reused for every pick. Picking a date is what reveals the
        // problem-type question.
        datePickerDialog = DatePickerDialog(this, { datePicker: DatePicker, year: Int, month: Int, day: Int ->
            date.set(Calendar.YEAR, year)
            date.set(Calendar.MONTH, month)
            date.set(Calendar.DAY_OF_MONTH, day)
            selectedDate = date
            // Day first, then month and year, with zero padding, in the French locale.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
            binding?.problemDateLayout?.editText?.setText(sdf.format(date.time))

            binding?.problemTypeQuestionLabel?.show()
            binding?.problemTypeGroup?.show()
        }, year, month, day)

        // Back to today: no date in the future can be picked
        cal.add(Calendar.DAY_OF_MONTH, 1)
        datePickerDialog!!.datePicker.maxDate = cal.timeInMillis
    }

    /**
     * Runs once at creation and again after a successful fetch. Each run clears the date, builds a
     * new date dialog and hides the follow-up questions, so earlier answers are not kept on
     * screen.
     */
    private fun populateForm() {
        binding?.problemMerchantName?.text = affiliate?.getBrandText()
        binding?.problemMerchantNameSecondary?.text = affiliate?.getBrandText()

        // The phone text is shown in the website view, and that view is revealed only when the
        // text is not null.
        affiliate?.getPhoneText()?.apply {
            binding?.problemMerchantWebsite?.visibility = View.VISIBLE
            binding?.problemMerchantWebsite?.text = this
        }

        affiliate?.getSearchText()?.apply {
            binding?.problemMerchantAddress?.visibility = View.VISIBLE
            binding?.problemMerchantAddress?.text = this
        }

        binding?.problemDateLayout?.editText?.text = null

        binding?.problemTypeGroup?.setOnCheckedChangeListener { group, _ ->
            when (group?.checkedRadioButtonId) {
                // A merchant refusal needs no debit answer. Clearing the debit group makes
                // buildDemand read debit as false and skip the payment fields.
                R.id.affiliate_report_problem_type_merchant_refusal -> {
                    binding?.problemButton?.isEnabled = true
                    binding?.problemDebitQuestionLabel?.hide()
                    binding?.problemDebitGroup?.hide()
                    binding?.problemDebitGroup?.check(-1)
                }

                R.id.affiliate_report_problem_type_not_working -> {
                    // Submit stays off until the debit question is answered.
                    binding?.problemButton?.isEnabled = false
                    binding?.problemDebitQuestionLabel?.show()
                    binding?.problemDebitGroup?.show()
                }
            }
        }

        binding?.problemDebitGroup?.setOnCheckedChangeListener { group, _ ->
            when (group?.checkedRadioButtonId) {
                R.id.affiliate_report_problem_debit_positive_button -> {
                    // A positive debit requires a register type before submit is turned back on by
                    // onRegisterTypeSelected.
                    binding?.problemButton?.isEnabled = false
                    binding?.registerTypeLabel?.show()
                    binding?.registerTypeRadioGroup?.show()
                }
                R.id.affiliate_report_problem_debit_negative_button -> {
                    binding?.problemButton?.isEnabled = true
                    binding?.registerTypeLabel?.hide()
                    binding?.registerTypeRadioGroup?.hide()
                    // Clearing this group fires its listener with no checked button, which the
                    // guard below ignores.
                    binding?.registerTypeRadioGroup?.check(-1)
                }
            }
        }

        binding?.registerTypeRadioGroup?.setOnCheckedChangeListener { view: RadioGroup, _: Int ->
            if (view.checkedRadioButtonId != -1) {
                onRegisterTypeSelected(view.checkedRadioButtonId)
            }
        }

        setupDatePicker()

        // Follow-up questions start hidden, and the date and radio listeners reveal them one step
        // at a time.
        binding?.problemDebitQuestionLabel?.isVisible = false
        binding?.problemDebitGroup?.isVisible = false
        binding?.problemTypeQuestionLabel?.isVisible = false
        binding?.registerTypeRadioGroup?.isVisible = false
        binding?.contactLessQuestionLabel?.isVisible = false
        binding?.contactLessGroup?.isVisible = false
    }

    override fun getLayoutId(): Int = R.layout.activity_affiliate_report_problem

    override fun getBindingInflater(): (LayoutInflater) -> ActivityAffiliateReportProblemBinding =
        ActivityAffiliateReportProblemBinding::inflate

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including returns from other screens.
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_transaction_problem_form)
    }
}
