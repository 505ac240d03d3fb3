/*
 * Shows a card's support settings as a list of menu items: a block switch, help shortcuts and, in
 * one mode, an assistance phone tile. Two flows from CardDetailViewModel drive it. Each card-state
 * emission stores the selected card and rebuilds the list. The unlocking-state flow finishes an
 * unblock once an OTP step succeeds. Blocking calls the view model straight away, but unblocking
 * first goes through secureLogin. Any failure reverts the switch through updateSwitchItem.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments

import app.ui.menu.MenuItemAdapter
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.state.UiCard
import app.account.state.LockState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import app.binding.ViewGenericCardRvTitleBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.help.presentation.activity.HelpActivity
import com.brisavik.prinefen.support.presentation.activity.SupportFormActivity
import app.recycler.DividerDecoration
import dialog.DialogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.account.status.UiGenericViewItem
import app.account.status.UiNavigateItem
import app.account.status.UiSwitchItem
import app.account.status.ViewItem

class CardDetailsSupportFragment :
    BaseBrisavikFragment<ViewGenericCardRvTitleBinding>() {

    companion object {}

    override fun getLayoutResId(): Int = R.layout.view_generic_card_rv_title

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewGenericCardRvTitleBinding = ViewGenericCardRvTitleBinding::inflate

    /**
     * Replaced with a new instance on every refreshItems call; updateSwitchItem edits whichever
     * list this instance currently holds.
     */
    private var adapter: MenuItemAdapter? = null

    /**
     * Last selectedCard from the detail state flow; null before the first emission or when the
     * state carries no card, which sends refreshItems to the payment-only list.
     */
    private var card: UiCard? = null

    /**
     * Must be assigned before initObservable runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CardDetailViewModel

    override fun initObservable(scope: CoroutineScope) {
        scope.launch {
            viewModel.getCardDetailStateFlowValue().collect {
                card = it.selectedCard
                refreshItems()
            }
        }
        scope.launch {
            viewModel.getCardUnlockingState().collect { value ->
                if (value.isUnlockingOtpSuccessful == true) {
                    blockOrUnblockCard(false, card?.passId.orEmpty())
                    viewModel.updateUnlockingOtpState(null)
                }
                // The flag is cleared before anything else, then the OTP action is recorded before
                // secureLogin, in the same order onBlockSwitchChanged uses.
                if (value.shouldUnlockCard) {
                    viewModel.notifyCardUnlocking(false)
                    viewModel.updateOtpAction("OTP_ACTION_BLOCK_UNBLOCK")
                    viewModel.secureLogin()
                }
            }
        }
    }

    // Does nothing when the card is already in the requested state.
    private fun blockOrUnblockCard(block: Boolean, cardId: String?) {
        // Worked cases: block=true while INACTIVE returns at once, and block=false while ACTIVE
        // (or with a null card, whose status is null) also returns. So an unblock only proceeds
        // for a card that is currently INACTIVE.
        val cardStatus = card?.cardStatus
        if (block && cardStatus == LockState.INACTIVE) return
        if (!block && cardStatus != LockState.INACTIVE) return

        val pendingTextId: Int
        val successTextId: Int
        val errorTextId: Int
        if (block) {
            pendingTextId = R.string.card_details_support_block_progress
            successTextId = R.string.card_details_support_block_success
            errorTextId = R.string.card_details_support_block_error
        } else {
            pendingTextId = R.string.card_unblock_progress
            successTextId = R.string.card_unblock_success
            errorTextId = R.string.card_details_support_unblock_error
        }

        (this.activity as? BaseBrisavikActivity<*>)?.showProgressWithResource(true, pendingTextId)

        // The same view model call is made for both directions; only the texts differ. The
        // callback's second argument is ignored.
        viewModel.blockCardTemporarily(cardId) { isSuccess, _ ->
            (this.activity as? BaseBrisavikActivity<*>)?.showProgress(false)
            if (isSuccess) {
                val frag = PopinDialogFragment.createStatusPopin(DialogType.SUCCESS, getString(successTextId))
                frag.show(childFragmentManager, null)
                // A null card after success is only logged; the success popin has already been
                // shown.
                if (card == null) {
                    baseViewModel.logCrash(NullPointerException("Card is null from blockOrUnblockCard, blockCard: $block"))
                }
            } else {
                val frag = PopinDialogFragment.createStatusPopin(DialogType.ERROR, getString(errorTextId))
                frag.show(childFragmentManager, null)
                // Puts the switch back to its previous position and keeps it enabled; for example,
                // a failed block (block=true) leaves it unchecked.
                updateSwitchItem(R.string.card_details_support_params_block, !block, true, adapter)
            }
        }
    }

    /**
     * When binding is null nothing happens, not even the title text. Layout manager and adapter
     * are set again on every call.
     */
    private fun setupRecyclerView(binding: ViewGenericCardRvTitleBinding?, adapter: MenuItemAdapter) {
        binding?.recyclerView?.run {
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            this.adapter = adapter
            // The check counts any decoration, so a RecyclerView already holding a different
            // decoration never gets the divider.
            if (itemDecorationCount == 0) ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
                addItemDecoration(DividerDecoration(it))
            }
        }
        binding?.titleView?.text = getString(R.string.card_details_support_params_title)
    }

    /**
     * Used when customer codes are enabled. Here the PIN entry opens SupportFormActivity instead
     * of the help screen, and the phone tile shows an empty string when no assistance phone is
     * available.
     */
    private fun buildPhoneItems(): List<ViewItem> {
        val mValues = mutableListOf<ViewItem>()
        if (card?.hasPin == true) {
            mValues.add(
                UiNavigateItem(R.string.card_details_support_params_pin) {
                    startActivity(Intent(activity, SupportFormActivity::class.java))
                })
        }
        // Binds the assistance phone text to the phone-number view inside the given tile layout.
        mValues.add(UiGenericViewItem(
            mapOf(R.id.card_details_support_phone_number to viewModel.getAssistancePhone().orEmpty()),
            R.layout.view_law_and_order_tile_option))
        return mValues
    }

    /**
     * Used for a usable pass without customer codes. It holds an optional PIN entry plus seven
     * fixed entries in this order. Each entry tracks a click and then opens help, passing its own
     * string id so openHelp can preselect the matching section.
     */
    private fun buildFullSupportItems(): List<ViewItem> {
        val mValues = mutableListOf<ViewItem>()
        if (card?.hasPin == true) {
            mValues.add(
                UiNavigateItem(R.string.card_details_support_params_pin) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_pin)
                    openHelp(R.string.card_details_support_params_pin)
                })
        }
        mValues.addAll(
            listOf(
                UiNavigateItem(R.string.card_details_support_params_stolen) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_stolen)
                    openHelp(R.string.card_details_support_params_stolen)
                },
                UiNavigateItem(R.string.card_details_support_params_lost) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_lost)
                    openHelp(R.string.card_details_support_params_lost)
                },
                UiNavigateItem(R.string.card_details_support_params_not_received) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_not_received)
                    openHelp(R.string.card_details_support_params_not_received)
                },
                UiNavigateItem(R.string.card_details_support_params_activate_problems) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_activate_problems)
                    openHelp(R.string.card_details_support_params_activate_problems)
                },
                UiNavigateItem(R.string.card_details_support_params_mobile_payment_problems) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_activate_problems)
                    openHelp(R.string.card_details_support_params_mobile_payment_problems)
                },
                UiNavigateItem(R.string.card_details_support_params_block_unblock) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_block_unblock)
                    openHelp(R.string.card_details_support_params_block_unblock)
                },
                UiNavigateItem(R.string.card_details_support_params_payment_problems) {
                    baseViewModel.trackButtonClick(R.string.tag_button_click_help_pay_problems)
                    openHelp(R.string.card_details_support_params_payment_problems)
                }
            )
        )
        return mValues
    }

    /**
     * The only list shown when the pass is not usable or the card is null.
     */
    private fun buildPaymentOnlyItems(): List<ViewItem> =
        listOf(
            UiNavigateItem(R.string.card_details_support_params_payment_problems) {
                baseViewModel.trackButtonClick(R.string.tag_button_click_help_pay_problems)
                openHelp(R.string.card_details_support_params_payment_problems)
            }
        )

    /**
     * The item is matched by its text resource; an item that is missing or is not a UiSwitchItem
     * leaves updatedItem null, so nothing is replaced, although a fresh copy of the list is still
     * submitted. When it does match, indexOfFirst finds the same item as firstOrNull, so the
     * replacement lands in place.
     */
    private fun updateSwitchItem(itemId: Int, isChecked: Boolean, enabled: Boolean?, adapter: MenuItemAdapter?) {
        val item = adapter?.currentList?.firstOrNull { it.textResId == itemId } as? UiSwitchItem
        val updatedItem = item?.copy(isChecked = isChecked, isEnabled =  enabled)
        val updatedList = adapter?.currentList?.toMutableList()
        val removedItemIndex = updatedList?.indexOfFirst { it.textResId == itemId }
        if (updatedList != null && removedItemIndex != null && updatedItem != null) {
            updatedList[removedItemIndex] = updatedItem
        }
        if (updatedList != null) adapter?.submitList(updatedList.toList())
    }

    private fun refreshItems() {
        // Each state emission builds a new adapter and reattaches it; the divider decoration is
        // added to the RecyclerView only once.
        adapter = MenuItemAdapter()

        // The adapter was assigned on the previous line, so it is non-null here.
        setupRecyclerView(binding, adapter!!)

        val mValues = mutableListOf<ViewItem>()
        // The switch is checked when the card is INACTIVE, so "checked" means blocked and the
        // callback's isChecked is the requested blocked state.
        if (card?.isPassUsable == true) {
            mValues.add(
                UiSwitchItem(
                    R.string.card_details_support_params_block,
                    card?.cardStatus == LockState.INACTIVE
                ) { isChecked ->
                    onBlockSwitchChanged(isChecked)
                })
            // The customer-code setting chooses between the phone tile list and the full help
            // list.
            if (viewModel.isCustomerCodeEnabled())
                mValues.addAll(buildPhoneItems())
            else
                mValues.addAll(buildFullSupportItems())
        } else mValues.addAll(buildPaymentOnlyItems())

        adapter?.submitList(mValues)
    }

    /**
     * blockCard is the new switch position, true when the user asks to block.
     */
    private fun onBlockSwitchChanged(blockCard: Boolean) {
        baseViewModel.trackButtonClick(if (blockCard) R.string.tag_button_click_block_off else R.string.tag_button_click_block_on)
        // Without a card nothing can be sent, so the switch is reverted to its previous position
        // and the case is reported to Crashlytics.
        if (card == null) {
            brisavikActivity?.showError(R.string.error_internal_error)
            updateSwitchItem(R.string.card_details_support_params_block, !blockCard, true, adapter)
            FirebaseCrashlytics.getInstance()
                .recordException(NullPointerException("Card is null, block switch: $blockCard, host: $host"))
        } else {
            // An unblock is not performed here: secureLogin starts the OTP step, and the unlocking
            // flow in initObservable calls blockOrUnblockCard(false, ...) once it reports success.
            if (card?.cardStatus == LockState.INACTIVE && !blockCard) {
                viewModel.updateOtpAction("OTP_ACTION_BLOCK_UNBLOCK")
                viewModel.secureLogin()
            } else if (card?.cardStatus != LockState.INACTIVE && blockCard) {
                card?.passId?.run {
                    blockOrUnblockCard(true, this)
                }
            }
        }
    }

    /**
     * Opens the help screen, preselecting the section that matches the tapped item when there is one.
     */
    private fun openHelp(selectedId: Int?) {
        // Turns the tapped item's string id into a help-section key; any other id gives null.
        val selection = when (selectedId) {
            R.string.card_details_support_params_pin -> "cardPin"
            R.string.card_details_support_params_lost -> "lostCard"
            R.string.card_details_support_params_stolen -> "stolenCard"
            R.string.card_details_support_params_not_received -> "unreceivedCard"
            R.string.card_details_support_params_payment_problems -> "paymentProblems"
            R.string.card_details_support_params_mobile_payment_problems -> "mobilePaymentProblems"
            R.string.card_details_support_params_block_unblock -> "blockOrUnblockCard"
            R.string.card_details_support_params_activate_problems -> "activateCard"
            else -> null
        }
        val intent = Intent(activity, HelpActivity::class.java)
        // Without a key the help screen opens with no preselected section.
        if (selection != null) {
            intent.putExtra("EXTRA_INITIAL_SELECTION", selection)
        }
        startActivity(intent)
    }
}
