/*
 * Lets the user pick a card PIN problem with three radio buttons and then edit a delivery address
 * shown as a list of form items. A radio click passes an index to submitCardProblem, which stores
 * a CardProblemObject in the view model. The view model's cardProblem flow then checks the
 * matching radio and reveals the list and the submit button. showDeliveryAddress fills the list
 * from buildAddressFields, and each text field sends its edits back through viewModel.updateForm,
 * while the isFormValid flow enables or disables the submit button.
 */
package com.brisavik.prinefen.support.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import app.binding.RetrieveCardPinBinding as FragmentRetrieve3pCardPinBinding
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.DeliveryAddress
import app.spinner.SupportFormAdapter
import app.ui.IntegerValueAction
import app.ui.TextInputState
import form.SupportFormItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Relies on BaseSupportFragment for viewModel, binding and the status adapter; binding is
 * nullable, so every view access here goes through safe calls.
 */
class Retrieve3PartCardPinFragment : BaseSupportFragment<FragmentRetrieve3pCardPinBinding>() {

    private var viewCreated = false
    /**
     * Set in onAttach and read only by onBackClicked.
     */
    private var activity: BaseBrisavikActivity<*>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_retrieve_3p_card_pin
    }

    /**
     * Both collectors run in the given scope and read binding on each emission, so an emission
     * that arrives while binding is null changes nothing on screen.
     */
    override fun initObservable(scope: CoroutineScope) {
        viewModel.isFormValid.onEach {
            binding?.pinProblemSubmitButton?.isEnabled = it
        }.launchIn(scope)
        // A null problem is skipped entirely; only non-null values check a radio or change
        // visibility.
        viewModel.cardProblem.onEach { cardProblem ->
            cardProblem?.also { cardProblemObject ->
                when (cardProblemObject) {
                    CardProblemObject.CODE2_FORGOTTEN_PIN_CODE -> {
                        binding?.supportFormForgottenRadio?.isChecked = true
                    }
                    CardProblemObject.CODE5_CARD_NOT_RECEIVED -> {
                        binding?.supportFormNotReceivedRadio?.isChecked = true
                    }
                    CardProblemObject.CODE3_UNREADABLE_PIN_CODE -> {
                        binding?.supportFormUnreadableRadio?.isChecked = true
                    }
                    else -> {
                        //No behaviour
                    }
                }
                // These two lines run for every non-null problem, including values that fall into
                // the empty else branch, so the list hidden by hideInitialView appears as soon as
                // any problem is set.
                binding?.pinProblemRv?.visibility = View.VISIBLE
                binding?.pinProblemSubmitButton?.visibility = View.VISIBLE
            }
        }.launchIn(scope)
    }

    /**
     * Each call builds a new adapter and layout manager from the given address; with a null
     * address every input starts with a null value, while the three header items still appear.
     */
    override fun showDeliveryAddress(address: DeliveryAddress?) {
        val list = mutableListOf<SupportFormItem>()
        list.addAll(buildAddressFields(address))
        // The adapter is stored through setStatusBindingAdapter and then read back, so the
        // RecyclerView shows the same instance that the base class holds.
        setStatusBindingAdapter(SupportFormAdapter(list))
        binding?.pinProblemRv?.adapter = getStatusBindingAdapter()
        binding?.pinProblemRv?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The submit button only navigates back. The view model is not called here.
        binding?.pinProblemSubmitButton?.setOnClickListener { onBackClicked(it) }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity reference is kept only for BaseBrisavikActivity hosts. Otherwise it stays
        // null.
        if (context is BaseBrisavikActivity<*>) {
            activity = context as BaseBrisavikActivity<*>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewCreated = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts gone and is shown only once cardProblem emits a non-null value.
        hideInitialView()
        binding?.supportFormForgottenRadio?.setOnClickListener { onForgottenPinClick(it) }
        binding?.supportFormUnreadableRadio?.setOnClickListener { onUnreadablePinClick(it) }
        binding?.supportFormNotReceivedRadio?.setOnClickListener { onNotReceivedPinClick(it) }
    }

    companion object {
        private const val GONE = View.GONE
    }

    private fun hideInitialView() {
        binding?.pinProblemRv?.visibility = GONE
    }

    /**
     * Maps index to problem: 0 gives CODE1_NOT_RECEPTION_PIN_CODE, 1 gives
     * CODE3_UNREADABLE_PIN_CODE and 2 gives CODE2_FORGOTTEN_PIN_CODE. Any other index returns
     * without touching the view model. For example, the forgotten-PIN radio passes 2, so the view
     * model receives CODE2_FORGOTTEN_PIN_CODE.
     */
    private fun submitCardProblem(
        problemIndex: Int
    ) {
        when (problemIndex) {
            0 -> {
                viewModel.setCardProblemObject(
                    CardProblemObject.CODE1_NOT_RECEPTION_PIN_CODE
                )
            }
            1 -> {
                viewModel.setCardProblemObject(
                    CardProblemObject.CODE3_UNREADABLE_PIN_CODE
                )
            }
            2 -> {
                viewModel.setCardProblemObject(
                    CardProblemObject.CODE2_FORGOTTEN_PIN_CODE
                )
            }
            else -> return
        }
    }

    /**
     * Navigation goes through the host's back dispatcher; when the host was not a
     * BaseBrisavikActivity, activity is null and the click does nothing.
     */
    private fun onBackClicked(
        view: View
    ) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The three radio handlers differ only in the index they pass, which submitCardProblem turns
     * into a problem code.
     */
    private fun onForgottenPinClick(
        view: View
    ) {
        submitCardProblem(2)
    }

    private fun onUnreadablePinClick(
        view: View
    ) {
        submitCardProblem(1)
    }

    private fun onNotReceivedPinClick(
        view: View
    ) {
        submitCardProblem(0)
    }

    /**
     * Hands the base class the generated binding's inflate function so it can create the binding
     * itself.
     */
    override fun createBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentRetrieve3pCardPinBinding {
        return FragmentRetrieve3pCardPinBinding::inflate
    }

    // The first argument of updateForm is the index of the address form field being edited.
    fun buildAddressFields(address: DeliveryAddress?): List<SupportFormItem> {
        // Three text-only items come first, and the last two also carry a style resource; their
        // count fixes the positions of the inputs that follow.
        val addressInfo = mutableListOf<IntegerValueAction>(
            IntegerValueAction(R.string.generic_support_delivery_address_title),
            IntegerValueAction(
                R.string.retrieve_pin_delivery_address_info,
                R.style.PluxeeTheme_TextViewStyle_SecondaryBody_Medium
            ),
            IntegerValueAction(
                R.string.generic_support_delivery_address_mandatory_fields,
                R.style.PluxeeTheme_TextViewStyle_SecondaryBody_Medium_Mandatory
            )
        )
        val addressFields = mutableListOf<TextInputState>(
            TextInputState(
                R.string.generic_support_delivery_address,
                address?.streetFirstPart,
                hint = R.string.generic_support_delivery_address_hint,
                mandatory = true,
                actionOnValueChange = {
                    viewModel.updateForm(3, it)
                }),

            TextInputState(
                R.string.generic_support_delivery_address_add_1,
                address?.streetSecondPart,
                hint = R.string.generic_support_delivery_address_add_1_hint,
                actionOnValueChange = {
                    viewModel.updateForm(4, it)
                }),
            TextInputState(
                R.string.generic_support_delivery_address_add_2,
                address?.streetThirdPart,
                hint = R.string.generic_support_delivery_address_add_2_hint,
                mandatoryIsLast = true,
                actionOnValueChange = {
                    viewModel.updateForm(5, it)
                }),
            TextInputState(
                R.string.generic_support_delivery_postal_code,
                address?.postalCode,
                hint = R.string.generic_support_delivery_postal_code_hint,
                mandatory = true,
                isDigit = true,
                actionOnValueChange = {
                    viewModel.updateForm(6, it)
                }),
            TextInputState(
                R.string.generic_support_delivery_city,
                address?.city,
                hint = R.string.generic_support_delivery_city_hint,
                mandatory = true,
                actionOnValueChange = {
                    viewModel.updateForm(7, it)
                }),
            TextInputState(
                R.string.generic_support_delivery_country,
                address?.country,
                hint = R.string.generic_support_delivery_country_hint,
                mandatory = true,
                actionOnValueChange = {
                    viewModel.updateForm(8, it)
                }))
        // Concatenation keeps the headers before the inputs, giving nine items. Adding or removing
        // a header would shift the input positions so they no longer equal their updateForm
        // indices.
        return addressInfo + addressFields
    }

}
