/*
 * Shows a delivery-address form for a card support request and, on submit, hands over to the
 * contact screen. showDeliveryAddress builds the form items through buildAddressFields, installs
 * them in the recycler with a fresh adapter, and wires the submit button to onHelpClicked. Each
 * input pushes its edits into the view model through updateForm. onHelpClicked reads the view
 * model's card problem to pick a subject tag, starts ContactActivity with it, and finishes the
 * host activity captured in onAttach.
 */
package com.brisavik.prinefen.support.presentation.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSupportUnreceivedCardBinding
import app.ui.IntegerValueAction
import app.ui.TextInputState
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.contact.presentation.activity.ContactActivity
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.DeliveryAddress
import app.spinner.SupportFormAdapter
import form.SupportFormItem

class SupportUnreceivedCardFragment : BaseSupportFragment<FragmentSupportUnreceivedCardBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_support_unreceived_card
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSupportUnreceivedCardBinding = FragmentSupportUnreceivedCardBinding::inflate
    /**
     * Nothing is collected in the given scope, so the list changes only when showDeliveryAddress
     * is called again.
     */
    override fun initObservable(scope: CoroutineScope) {}

    /**
     * Set once the inherited onCreateView has returned; nothing in this class resets it.
     */
    private var isViewCreated = false
    /**
     * Only filled when the host is a BaseBrisavikActivity; otherwise it stays null and
     * onHelpClicked closes nothing.
     */
    private var baseActivity: BaseBrisavikActivity<*>? = null

    /**
     * Every call builds a new item list and a new adapter, so fields shown again take their values
     * from deliveryAddress and lose what the user typed. A null address still gives the labels
     * plus six empty inputs.
     */
    override fun showDeliveryAddress(deliveryAddress: DeliveryAddress?) {
        val list = mutableListOf<SupportFormItem>()

        list.addAll(buildAddressFields(deliveryAddress))

        // The adapter is stored through the base class first and then read back, so the recycler
        // and the base class hold the same instance.
        setStatusBindingAdapter(SupportFormAdapter(list))
        binding?.supportRecycler?.adapter = getStatusBindingAdapter()
        binding?.supportRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // setOnClickListener replaces any earlier listener, so repeated calls still give one
        // onHelpClicked per click.
        binding?.submitButton?.setOnClickListener {
            onHelpClicked(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseBrisavikActivity<*>) {
            baseActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        isViewCreated = true
        return view
    }

    /**
     * Items come out in display order: the optional subtitle, the optional bold subtitle, the
     * mandatory-fields notice, the title, then six inputs. With both message keys present the list
     * holds 10 items, and with neither it holds 8.
     */
    fun buildAddressFields(address: DeliveryAddress?): List<SupportFormItem> {
        val fields = mutableListOf<SupportFormItem>()
        // Both subtitles are optional: a key missing from formMessages simply drops that line, and
        // the mandatory-fields notice then becomes the first item.
        val subtitle = formMessages["SUPPORT_FORM_SUBTITLE"]
        subtitle?.let {
            fields.add(IntegerValueAction(it, R.style.PluxeeTheme_TextViewStyle_SecondaryBody_Medium))
        }
        val subtitleBold = formMessages["SUPPORT_FORM_SUBTITLE_BOLD"]
        subtitleBold?.let {
            fields.add(IntegerValueAction(it, R.style.PluxeeTheme_TextViewStyle_SecondaryBody_DemiBold))
        }
        // The notice and the title are added whatever formMessages contains.
        fields.add(IntegerValueAction(R.string.generic_support_delivery_address_mandatory_fields,R.style.PluxeeTheme_TextViewStyle_SecondaryBody_Medium_Mandatory))
        fields.add(IntegerValueAction(R.string.generic_support_delivery_address_title))

        // Each field reports edits to the view model by a fixed index, 3 to 8 in display order;
        // these numbers must stay in step with updateForm, not with this list's order. A
        // null address leaves every field empty.
        fields.addAll(listOf(
            TextInputState(
                id = R.string.generic_support_delivery_address,
                text = address?.streetFirstPart,
                hint = R.string.generic_support_delivery_address_hint,
                mandatory = true,
                actionOnValueChange = { this.viewModel.updateForm(3, it) },
            ),
            TextInputState(
                id = R.string.generic_support_delivery_address_add_1,
                text = address?.streetSecondPart,
                hint = R.string.generic_support_delivery_address_add_1_hint,
                actionOnValueChange = { this.viewModel.updateForm(4, it) },
            ),
            TextInputState(
                id = R.string.generic_support_delivery_address_add_2,
                text = address?.streetThirdPart,
                hint = R.string.generic_support_delivery_address_add_2_hint,
                mandatoryIsLast = true,
                actionOnValueChange = { this.viewModel.updateForm(5, it) },
            ),
            TextInputState(
                id = R.string.generic_support_delivery_postal_code,
                text = address?.postalCode,
                hint = R.string.generic_support_delivery_postal_code_hint,
                mandatory = true,
                isDigit = true,
                actionOnValueChange = { this.viewModel.updateForm(6, it) },
            ),
            TextInputState(
                id = R.string.generic_support_delivery_city,
                text = address?.city,
                hint = R.string.generic_support_delivery_city_hint,
                mandatory = true,
                actionOnValueChange = { this.viewModel.updateForm(7, it) },
            ),
            TextInputState(
                id = R.string.generic_support_delivery_country,
                text = address?.country,
                hint = R.string.generic_support_delivery_country_hint,
                mandatory = true,
                actionOnValueChange = { this.viewModel.updateForm(8, it) },
            )
        ))
        return fields
    }

    companion object

    /**
     * Only the two lost-or-theft codes and CODE5_CARD_NOT_RECEIVED produce a bundle. Any other
     * problem, including a null value, leaves the bundle null, so no contact screen is opened.
     */
    private fun onHelpClicked(view: View) {
        val problem = viewModel.cardProblem.value
        var bundle : Bundle? = null
        when (problem) {
            CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT,
            CardProblemObject.CODE14_CARD_ROBBERY_OR_LOST -> {
                bundle = Bundle().apply {
                    // The subject tag depends on isCardStolen; false yields the "lost" subject.
                    putString(getString(R.string.tag_pluxee_form_subject), getString(
                        if (viewModel.isCardStolen.value) R.string.tag_button_click_help_stolen
                        else R.string.tag_button_click_help_lost
                    ))
                }
            }
            CardProblemObject.CODE5_CARD_NOT_RECEIVED -> {
                bundle = Bundle().apply {
                    putString(getString(R.string.tag_pluxee_form_subject), getString(R.string.tag_button_click_help_not_received))
                }
            }
            else -> {}
        }
        // ContactActivity receives the subject only as an extra keyed by the
        // tag_pluxee_form_subject string.
        bundle?.let {
            startActivity(Intent(requireContext(), ContactActivity::class.java).putExtras(it))
        }
        // The host is finished whether or not a contact screen was started. Without a bundle, a
        // click just closes the flow.
        baseActivity?.finish()
    }
}
