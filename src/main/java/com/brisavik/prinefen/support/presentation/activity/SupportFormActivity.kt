/*
 * Runs the support form for the card problem passed in the launching intent. onCreate sets the
 * toolbar title and starts loading. onStart either forwards refused or failed transactions to
 * MainActivity or starts watching the view model's cards and selected card. Each selected card
 * picks a form fragment from the problem code. A four-part FIS card with a PIN first goes through
 * the secure login launched through resultLauncher; displaySuccess then fetches the PIN and shows
 * it in PinDisplayFragment. Both the failed-login dialog and the task-error dialog close the
 * activity when dismissed.
 */
package com.brisavik.prinefen.support.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import app.binding.SupportFormBinding as ActivitySupportFormBinding
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.CardsSupplier
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.support.presentation.SupportViewModel
import com.brisavik.prinefen.support.presentation.fragments.NotCreditedFragment
import com.brisavik.prinefen.support.presentation.fragments.Retrieve3PartCardPinFragment
import com.brisavik.prinefen.support.presentation.fragments.SupportUnreceivedCardFragment
import dialog.DialogType
import app.spinner.CardSpinnerAdapter
import ui.pin.PinDisplayFragment
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SupportFormActivity :
    BaseBrisavikActivity<ActivitySupportFormBinding>(),
    AuthenticationView {
    /**
     * Injected before onCreate uses it; every lifecycle callback below calls into it.
     */
    @Inject
    lateinit var viewModel: SupportViewModel

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires. getLoginIntent hands it to the authentication flow.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            showProgress(false)
            // A RESULT_OK with no data intent only hides the progress and does nothing else; any
            // other result code shows the error popin, which finishes the activity.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    viewModel.handleSuccessUserAuthentication(intent)
                }
            } else {
                showErrorDialog()
            }
        }
    private var secondaryResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set once the secure login has been requested for this activity instance, so repeated
     * selected-card emissions do not start it again.
     */
    private var isCardRequestSent: Boolean = false
    /**
     * Kept so onStart can cancel the previous collector before launching a new one; otherwise
     * every return to the foreground would stack another collector on the same flow.
     */
    private var cardsJob: Job? = null
    private var selectedCardJob: Job? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySupportFormBinding =
        ActivitySupportFormBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is resolved before loadData. For CODE4 that lookup also pushes the stolen flag
        // to the view model.
        setToolbarAsSecondary(getCardProblemTitleRes()?.let { getString(it) })
        viewModel.loadData()
        viewModel.initAuthenticationService(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with initAuthenticationService in onCreate.
        viewModel.disposeSecureAuthService()
    }

    override fun onResume() {
        super.onResume()
        val cardProblemObject =
            intent.getSerializableExtra(EXTRA_SUPPORT_CARD_PROBLEM) as? CardProblemObject

        // Only sends a tracking tag. A missing or unknown problem code tracks nothing.
        when (cardProblemObject) {
            CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT -> {
                val isLost = intent.getBooleanExtra(EXTRA_SUPPORT_IS_CARD_STOLEN, false)
                viewModel.setIsCardStolen(isLost)
                // The same extra picks the tag. true gives the stolen-card screen tag, false or
                // absent gives the lost-card one.
                baseViewModel.trackPage(
                    this,
                    if (isLost) R.string.tag_pluxee_screen_stolen_card else R.string.tag_pluxee_screen_lost_card
                )
            }

            CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD -> {
                baseViewModel.trackPage(this, R.string.tag_pluxee_screen_not_loaded_card)
            }

            CardProblemObject.CODE5_CARD_NOT_RECEIVED -> {
                baseViewModel.trackPage(this, R.string.tag_pluxee_screen_unreceived_card)
            }

            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()

        val cardProblemObject =
            intent.getSerializableExtra(EXTRA_SUPPORT_CARD_PROBLEM) as? CardProblemObject
        val isFromQuickAccess = intent.getBooleanExtra(EXTRA_IS_FROM_QUICK_ACCESS, false)
        // A refused or failed transaction has no form here. MainActivity is launched and this
        // activity is finished.
        if (cardProblemObject == CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION) {
            // The extras tell MainActivity that it was opened from support, and whether the
            // request came through quick access.
            Intent(this, MainActivity::class.java).also {
                it.putExtra(EXTRA_IS_FROM_SUPPORT, true)
                it.putExtra(EXTRA_IS_FROM_QUICK_ACCESS, isFromQuickAccess)
            }.let(
                ::startActivity
            )
            finish()
        }

        // Cancelling first keeps a single cards collector alive across repeated onStart calls.
        cardsJob?.cancel()
        cardsJob = lifecycleScope.launch {
            viewModel.cards.collect { cards ->
                if(!cards.isNullOrEmpty() && cards.size != 1) {
                    // The selector appears only for two or more cards; 0 or 1 card, or null,
                    // leaves the layout untouched. With 3 cards it is visible unless the currently
                    // selected card is FOUR_PART.
                    binding?.cardSelectionLayout?.visibility =
                        if(viewModel.selectedCard.value?.cardType != CardType.FOUR_PART) View.VISIBLE else View.GONE
                    binding?.cardSelectionSpinner?.adapter =
                        CardSpinnerAdapter(
                            baseContext,
                            cards.map {
                                // Each row shows the masked short PAN and carries the short PAN
                                // parsed as a Long. A non-numeric short PAN gives null.
                                CardSpinnerAdapter.CardSpinnerItem(
                                    getString(R.string.generic_support_card_selector_item_text, it.getObfuscatedShortPan(true)),
                                    it.shortPan?.toLongOrNull()
                                )
                            }
                        )
                }
            }
        }

        val listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Passes the id the adapter reports for the chosen row to the view model as the
                // card selection.
                viewModel.setSelectedCard(id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                binding?.fragmentContainer?.visibility = View.GONE
            }
        }

        binding?.cardSelectionSpinner?.setOnItemSelectedListener(listener)
        // Called on every onStart, so the selected-card collector is rebuilt each time the
        // activity becomes visible.
        buildForm()
    }

    private fun buildForm() {
        selectedCardJob?.cancel()
        selectedCardJob = lifecycleScope.launch {
            viewModel.selectedCard.collect {card ->
                if(card != null) {
                    // This reads the stolen flag as a Serializable, unlike onResume. A missing
                    // extra, or one that is not a Boolean, gives false.
                    viewModel.setIsCardStolen(
                        intent.getSerializableExtra(EXTRA_SUPPORT_IS_CARD_STOLEN) as? Boolean ?: false
                    )
                    val cardProblemObject = intent.getSerializableExtra(EXTRA_SUPPORT_CARD_PROBLEM) as? CardProblemObject
                    viewModel.setCardProblemObject(cardProblemObject)
                    // The fragment is chosen only inside the delivery-address callback. The
                    // callback's two values are ignored, so the form appears once that lookup
                    // calls back.
                    viewModel.getPinDeliveryAddress(card) { _, _ ->
                        when (cardProblemObject) {
                            // The PIN problems and a missing problem code share the card flow.
                            // CODE9 gets the not-credited form, and every other code, CODE11
                            // included, gets SupportUnreceivedCardFragment.
                            CardProblemObject.CODE1_NOT_RECEPTION_PIN_CODE,
                            CardProblemObject.CODE2_FORGOTTEN_PIN_CODE,
                            CardProblemObject.CODE3_UNREADABLE_PIN_CODE,
                            null -> openCardFlow(card)

                            CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD -> replaceFragment(
                                R.id.support_form_fragment_container,
                                NotCreditedFragment(),
                                false
                            )

                            else -> showSupportFragment()
                        }
                    }
                }
            }
        }

    }

    /**
     * The login flow starts the secure login through this launcher, and its result arrives in
     * resultLauncher's callback.
     */
    override fun getLoginIntent(): ActivityResultLauncher<Intent> = resultLauncher

    override fun getLogoutIntent(): ActivityResultLauncher<Intent>? = secondaryResultLauncher

    override fun displayError(errorCodes: Int?, message: String?) {
        showProgress(false)
    }

    override fun showLoading() {
        showProgress(false)
    }

    /**
     * The PIN is then fetched for the selected card, not taken from the secondPin argument.
     */
    override fun displaySuccess(secondPin: String?) {
        submitPin()
    }

    override fun finishFlow() {
        showProgress(false)
    }

    override fun getLayoutId(): Int = R.layout.activity_support_form

    /**
     * Returns null for codes without a title, CODE6 among them. It has a side effect: for CODE4 it
     * also sets the stolen flag on the view model.
     */
    private fun getCardProblemTitleRes(): Int? {
        val cardProblemObject = intent.getSerializableExtra(EXTRA_SUPPORT_CARD_PROBLEM) as? CardProblemObject
        return when (cardProblemObject) {
            CardProblemObject.CODE1_NOT_RECEPTION_PIN_CODE,
            CardProblemObject.CODE2_FORGOTTEN_PIN_CODE,
            CardProblemObject.CODE3_UNREADABLE_PIN_CODE,
            null -> R.string.retrieve_pin_title

            CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT -> {
                intent.getBooleanExtra(EXTRA_SUPPORT_IS_CARD_STOLEN, false).let {
                    viewModel.setIsCardStolen(it)
                    if(it) R.string.stolen_card_title else R.string.lost_card_title
                }
            }

            // CODE9 and CODE11 share the not-credited title, even though buildForm gives CODE11
            // the unreceived-card form.
            CardProblemObject.CODE5_CARD_NOT_RECEIVED ->
                R.string.unreceived_card_title

            CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD,
            CardProblemObject.CODE11_DISAGREE_ACCOUNT_AMOUNT_LOAD ->
                R.string.help_not_credited_title

            else -> null
        }
    }

    private fun showSupportFragment() {
        replaceFragment(
            R.id.support_form_fragment_container,
            SupportUnreceivedCardFragment(),
            false
        )
    }

    /**
     * The card's passId goes to the three-part PIN fragment as its internal id.
     */
    private fun openCardFlow(selectedCard: Card) {
        val cardType = selectedCard.cardType
        val bundle = Bundle().apply {
            putString(ARG_CARD_INTERNAL_ID, selectedCard.passId)
        }
        when {
            // Four-part FIS cards with a PIN go through the secure login first, only once
            CardType.FOUR_PART == cardType && selectedCard.supplier == CardsSupplier.FIS && selectedCard.hasPin -> {
                // A second emission for the same kind of card skips the login, even while the
                // first request is still in progress.
                if(!isCardRequestSent) {
                    isCardRequestSent = true
                    showProgress(true)
                    viewModel.secureLogin()
                }
            }

            else -> {
                replaceFragment(
                    R.id.support_form_fragment_container,
                    Retrieve3PartCardPinFragment().apply {
                        // The delivery type is copied from the launching intent. It is null when
                        // that extra is absent.
                        arguments = bundle.apply {
                            putString(
                                ARG_CARD_DELIVERY_TYPE,
                                intent.getStringExtra(EXTRA_CARD_DELIVERY_TYPE)
                            )
                        }
                    },
                    false
                )
            }
        }
    }

    private fun submitPin() {
        showProgressWithResource(true, R.string.retrieve_pin_4p_progress)
        // Nothing is requested when no card is selected. When the callback gets neither a PIN nor
        // an error, it only hides the progress.
        viewModel.selectedCard.value?.let { selectedCard ->
            viewModel.getCardPin("", selectedCard) { pin, error ->
                showProgress(false)
                when {
                    pin != null -> showPinCodeFragment(pin)
                    error != null -> showTaskError(error)
                }
            }
        }
    }

    private fun showErrorDialog() {
        showProgress(false)
        PopinDialogFragment.createStatusPopin(
            dialogType = DialogType.ERROR,
            message = getString(R.string.retrieve_pin_4p_showing_error)
        ) { finish() }.show(supportFragmentManager, null)
    }

    private fun showPinCodeFragment(pin: String) {
        replaceFragment(
            R.id.support_form_fragment_container,
            PinDisplayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PIN_CODE, pin)
                }
            },
            false
        )
    }

    override fun showTaskError(error: TaskError?) {
        // The error popin is shown only when handleTokenExpired returns false. Like the login
        // failure dialog, it finishes the activity when dismissed.
        if (!handleTokenExpired(error)) {
            PopinDialogFragment.createStatusPopin(
                dialogType = DialogType.ERROR,
                message = getString(R.string.retrieve_pin_4p_showing_error)
            ) { finish() }.show(supportFragmentManager, null)
        }
    }

    /**
     * The EXTRA_ keys are read from or written to activity intents. The ARG_ keys go into the
     * arguments of the fragments opened here.
     */
    companion object {
        const val EXTRA_SUPPORT_CARD_PROBLEM = "EXTRA_SUPPORT_CARD_PROBLEM"
        const val EXTRA_SUPPORT_IS_CARD_STOLEN = "EXTRA_SUPPORT_IS_CARD_STOLEN"
        const val EXTRA_IS_FROM_QUICK_ACCESS = "EXTRA_IS_FROM_QUICK_ACCESS"
        const val EXTRA_IS_FROM_SUPPORT = "EXTRA_IS_FROM_SUPPORT"
        const val EXTRA_CARD_DELIVERY_TYPE = "EXTRA_CARD_DELIVERY_TYPE"
        const val ARG_CARD_INTERNAL_ID = "ARG_CARD_INTERNAL_ID"
        const val ARG_CARD_DELIVERY_TYPE = "ARG_CARD_DELIVERY_TYPE"
        const val ARG_PIN_CODE = "ARG_PIN_CODE"
    }
}
