/*
 * Shows one selected card's details: header text, a status banner, activate and delete buttons,
 * and a child fragment listing the card's transactions. Each non-loading emission of the view
 * model's card-detail state stores the selected card and rebuilds the screen, while a second
 * collector copies the current OTP action into selectedCardId. As the AuthenticationView, results
 * from the login launcher go to the view model with that stored action, and displaySuccess or
 * displayError react to the two known action strings and then clear the action. The hosting
 * context must be a CardDetailHost and brisavikActivity must be non-null, or onAttach throws.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.authentication.presentation.service.AuthenticationView
import com.brisavik.prinefen.cardActivation.presentation.activity.CardActivationActivity
import com.brisavik.prinefen.cardDetails.presentation.activity.CardDetailActivity
import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.persistence.BrisavikPreferences
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.transactions.presentation.fragments.FourtPartTransactionsFragment
import com.brisavik.prinefen.transactions.presentation.fragments.TransactionsFragment
import app.account.status.AccountStatus
import app.account.state.UiCard
import app.account.state.LockState
import app.binding.CardDetailsBinding
import dialog.DialogType
import common.CardDetailHost
import app.ui.cardDetails.CardDetailArgs
import app.topup.TopUpMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@SuppressLint("NonConstantResourceId")
class CardDetailFragment : BaseBrisavikFragment<CardDetailsBinding>(), AuthenticationView {
  lateinit var preferences: BrisavikPreferences
  lateinit var pluxeePayViewModel: PluxeePayViewModel

  /**
   * Must be assigned before the view is created, because onCreateView, onViewCreated,
   * initObservable and the login launcher callback all read it.
   */
  lateinit var viewModel: CardDetailViewModel
  /**
   * Set from the context in onAttach, which throws if the cast gives null.
   */
  private var host: CardDetailHost? = null

  /**
   * The card every view update reads; it comes from the state flow, or from the id lookup in
   * onViewCreated.
   */
  private var card: UiCard? = null
  /**
   * Despite its name, this holds the payment state's current OTP action, and it is passed on as
   * the action to handleSuccessUserAuthentication and displayError.
   */
  private var selectedCardId: String? = null


  override fun getLayoutResId(): Int = R.layout.fragment_card_details

  /**
   * Registered as a field initializer, because the Activity Result API requires registration
   * before the fragment is created.
   */
  private val primaryResultLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        // An OK result with no data intent is silently ignored, so no success and no error is
        // reported.
        result.data?.let { intent ->
          viewModel.handleSuccessUserAuthentication(intent, selectedCardId)
        }
      } else {
        // Every result other than OK counts as a failure with a null code, so a cancelled
        // block/unblock authentication shows the abort popin.
        displayError(null, selectedCardId)
      }
    }

  /**
   * Maps the BrisavikPay request codes to their corresponding error message resource IDs.
   *
   * @param code The request code for the BrisavikPay operation.
   * @return The error message resource id, or 0 if the code is not recognized.
   */
  private fun getErrorMessageRes(code: Int): Int {
    // For example, 22161 gives the add-card error; every other code, including 42 from the
    // activation screen, gives 0 and is ignored by onActivityResult.
    return when (code) {
      22161 -> R.string.brisavik_pay_add_card_error
      22162 -> R.string.brisavik_pay_remove_card_error
      else -> 0
    }
  }

  /**
   * It is a val set to null, so getLogoutIntent always returns null.
   */
  private val secondaryResultLauncher: ActivityResultLauncher<Intent>? = null

  override fun getLoginIntent(): ActivityResultLauncher<Intent> = primaryResultLauncher

  override fun getLogoutIntent(): ActivityResultLauncher<Intent>? = secondaryResultLauncher

  override fun showLoading() {
  }

  override fun createBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> CardDetailsBinding {
    return CardDetailsBinding::inflate
  }

  override fun initObservable(coroutineScope: CoroutineScope) {
    viewModel.getCardDetailStateFlowValue()
      .onEach { state ->
        if (!state.isLoading) {
          if (state.selectedCard != null) {
            card = state.selectedCard
            binding?.apply {
              deleteCardButton?.isVisible = state.deleteCardButtonVisibility
            }
            // The screen is refreshed before the transactions list is attached, so the header and
            // banner match the new card.
            refreshScreen()
            showTransactions(state.selectedCard)
          } else if (card == null && host != null) {
            host?.closePage()
            baseViewModel.logCrash(
              NullPointerException(
                "Card is null from " +
                  "onResume and page isn't closed, mHost: " +
                  host
              )
            )
          }
        }
      }
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
      .launchIn(coroutineScope)

    // drop(1) skips the first emitted value, so only later changes of the OTP action reach
    // selectedCardId.
    coroutineScope.launch {
      viewModel.getPaymentStateFlow().drop(1).collect {
        selectedCardId = it.currentOTPAction
      }
    }
  }

  override fun displaySuccess(action: String?) {
    (activity as? BaseBrisavikActivity<*>)?.showProgress(false)
    // An unknown action returns before updateOtpAction, so the stored action is kept; for
    // block/unblock, the action is cleared even when no card is held.
    when (action) {
      "OTP_ACTION_BLOCK_UNBLOCK" -> card?.let { viewModel.updateUnlockingOtpState(true) }
      "OTP_ACTION_ACTIVATE_PLUXEE_PAY" -> viewModel.notifyActivatePluxeePay(true)
      else -> return
    }
    viewModel.updateOtpAction("")
  }

  /**
   * Turns the progress indicator on; displaySuccess and displayError turn it off again.
   */
  override fun finishFlow() {
    (activity as? BaseBrisavikActivity<*>)?.showProgress(true)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A non-OK result shows an error only when it was a cancellation with a request code that
    // getErrorMessageRes knows, and the result then stops here.
    if (resultCode != Activity.RESULT_OK) {
      if (resultCode == Activity.RESULT_CANCELED) {
        val messageRes = getErrorMessageRes(requestCode)
        if (messageRes != 0) {
          // Defaults to Unknown and is replaced only when the result intent carries
          // EXTRA_ERROR_CODE.
          var error: BrisavikPayErrorCode? = BrisavikPayErrorCode.Unknown
          if (data != null && data.hasExtra("EXTRA_ERROR_CODE")) {
            error = data.getSerializableExtra("EXTRA_ERROR_CODE") as BrisavikPayErrorCode?
          }
          brisavikActivity?.showErrorWithArgs(messageRes, error)
        }
      }
      return
    }

    // 42 is the request code of the card activation screen
    if (requestCode == 42) {
      brisavikActivity?.showFeedbackMessage(R.string.activation_carte)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      // loadData runs each time the view lifecycle enters RESUMED, so returning from another
      // screen reloads the card data.
      repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.loadData() }
    }
    binding?.deleteCardButton?.setOnClickListener { showDeleteCardDialog() }
    binding?.activateButton?.setOnClickListener { startCardActivation() }
    // Returns null when no binding is set.
    return binding?.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    host = context as? CardDetailHost
    if (host == null) {
      throw IllegalStateException(
        context.javaClass.name +
          " must implement the " +
          CardDetailHost::class.java.name +
          " interface"
      )
    }
    // Checked after the host, so a context failing both checks reports only the missing
    // CardDetailHost.
    if (brisavikActivity == null) {
      throw IllegalStateException(
        context.javaClass.name +
          " must extend the " +
          BaseBrisavikActivity::class.java.name +
          " class"
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposed in onDestroy rather than when the view goes away, even though onViewCreated sets
    // the service up again for each new view.
    viewModel.disposeSecureAuthService()
  }

  override fun onResume() {
    super.onResume()
    baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_card)
    // Redirect to the top-up page when the arguments ask for it
    arguments?.run {
      val args = CardDetailArgs.fromBundle(this)
      if (args.shouldRedirectToTopUp) {
        viewModel.setPaymentState(TopUpMode.TOP_UP)
        // The key is removed from the fragment's own arguments, so the top-up redirect happens
        // once and later resumes read a bundle without it.
        remove("shouldRedirectToTopUp")
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.also { bundle ->
      val args = CardDetailArgs.fromBundle(bundle)
      if (args.isUnblockCard) {
        viewModel.notifyCardUnlocking(true)
      }
      // This string only gates the lookup; the card itself is found by args.cardInternalId, and a
      // blank id or an already held card skips it.
      bundle.getString("selectedCardId")?.let { selectedCardId ->
        if (!selectedCardId.isBlank() && card == null) {
          card = viewModel.findCardItemById(args.cardInternalId)
          // Selecting the card by passId makes the state flow emit it; if the lookup finds
          // nothing, no card is selected here.
          card?.passId?.let { viewModel.setSelectedCard(it) }
        }
      }
    }
    // The authentication service is only set up when hosted by a BaseBrisavikActivity; onAttach
    // already throws otherwise.
    if (activity is BaseBrisavikActivity<*>) {
      viewModel.initAuthenticationService(this)
    }
  }

  /**
   * The selected card's operations, below its carousel: a four-part card's all at once, another
   * card's page by page. The list is built again when another card is selected.
   */
  private fun showTransactions(selectedCard: UiCard) {
    // The tag is the card's passId, so repeated emissions for the same card keep the existing
    // list, and selecting card B after card A replaces A's fragment.
    if (childFragmentManager.findFragmentByTag(selectedCard.passId) != null) return
    // An unknown card id yields null here, which counts as not four-part.
    val isFourPart = viewModel.getCardById(selectedCard.passId)?.cardType == CardType.FOUR_PART
    childFragmentManager.beginTransaction()
      .replace(
        R.id.card_details_transactions_fragment,
        if (isFourPart) FourtPartTransactionsFragment() else TransactionsFragment(),
        selectedCard.passId
      )
      .commit()
  }

  private fun refreshScreen() {
    // The banner is hidden first, so that applyCardState shows it again only for the locked,
    // inactive, logically produced and expired states.
    hideCardViews()
    viewModel.resetPaymentState()
    updateHeaderDetails()
    updateActionsVisibility()
  }

  private fun updateHeaderDetails() {
    binding?.let { deleteBinding ->
      deleteBinding.companyText?.text = card?.companyName
      deleteBinding.activateButton?.isVisible = card?.isActivable == true
    }
    // Every state emission re-applies the banner for the card held at that moment, using that
    // emission's virtual card status.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.getCardDetailStateFlowValue().collect {
        applyCardState(card, it.uiVirtualCardStatus)
      }
    }
  }

  private fun updateActionsVisibility() {
    binding?.let { dashboardCardDetailBinding ->
      val isTopUpActive = card?.isClickAndChooseActive == true
      dashboardCardDetailBinding.clickAndChooseFragment?.isVisible = isTopUpActive
    }
  }

  private fun hideCardViews() {
    binding?.also {
      it.activateButton?.isVisible = false
      it.statusMessage?.root?.isVisible = false
    }
  }

  /**
   * The explanatory message appears only when the account is ACTIVE. For example, a LOCKED card on
   * an inactive account shows just the red title, and any other lock state leaves the banner
   * hidden.
   */
  private fun applyCardState(card: UiCard?, accountStatus: AccountStatus?) {
    when (card?.cardStatus) {
      LockState.LOCKED ->
        showErrorState(
          titleRes = R.string.card_details_status_locked_title,
          messageRes =
            if (accountStatus == AccountStatus.ACTIVE) {
              R.string.card_details_status_locked_message
            } else {
              null
            },
          isError = true,
          showIcon = true,
        ) {}

      LockState.INACTIVE ->
        showErrorState(
          titleRes = R.string.card_details_status_inactive_title,
          messageRes =
            if (accountStatus == AccountStatus.ACTIVE) {
              R.string.card_details_status_inactive_message
            } else {
              null
            },
          buttonTextRes = R.string.card_details_status_inactive_link,
          isError = false,
          showIcon = true,
        ) {
          // Only the inactive banner has a real click action: it tracks the event and starts
          // unlocking the card.
          baseViewModel.trackEvent(R.string.tag_pluxee_click_unlock)
          viewModel.notifyCardUnlocking(true)
        }

      LockState.LOGICALLY_PRODUCED ->
        showErrorState(
          titleRes = R.string.card_details_status_logically_produced_title,
          messageRes = R.string.card_details_status_logically_produced_message,
          isError = true,
          showIcon = false,
        ) {}

      LockState.EXPIRED ->
        showErrorState(
          titleRes = R.string.card_details_status_expired_title,
          isError = true,
          showIcon = true,
        ) {}

      else -> return
    }
  }

  private fun showErrorState(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes buttonTextRes: Int? = null,
    isError: Boolean,
    showIcon: Boolean,
    onClick: () -> Unit
  ) {
    val binding = binding?.statusMessage ?: return

    binding.apply {
      root.isVisible = true
      title.text = getString(titleRes ?: 0)
      label.isVisible = messageRes != null
      // With no message resource, the label is hidden and its text cleared.
      label.text = messageRes?.let(::getString).orEmpty()
      buttonLayout.isVisible = buttonTextRes != null
      // Set button text and click listener only if resource is provided
      button.apply {
        isVisible = buttonTextRes != null
        if (buttonTextRes != null) {
          setText(buttonTextRes)
          // set button click listener
          setOnClickListener { onClick() }
        } else {
          // The old text is cleared when there is no button, so a previous state's label does not
          // linger.
          text = ""
        }
      }
      // set root click listener
      root.setOnClickListener { onClick() }

      icon.isVisible = showIcon
      // The same locked icon is used for every state; only its tint and visibility differ.
      val icon =
        ContextCompat.getDrawable(requireContext(), R.drawable.new_locked_ic_pluxee)
      applyErrorColors(icon, isError)
      this.icon.setImageDrawable(icon)
    }
  }

  /** Applies error or warning color scheme to the views and icons. */
  private fun applyErrorColors(icon: Drawable?, isError: Boolean) {
    // In the error scheme, one dark red colours the icon, texts and stroke; in the warning scheme,
    // the icon, texts and stroke take three different orange shades.
    val binding = binding?.statusMessage ?: return
    @ColorInt var strokeColor: Int
    if (isError) {
      @ColorInt
      val errorColor = ContextCompat.getColor(requireContext(), R.color.dark_red_8)
      icon?.setTint(errorColor)
      binding.apply {
        title.setTextColor(errorColor)
        label.setTextColor(errorColor)
      }
      strokeColor = errorColor
    } else {
      icon?.setTint(ContextCompat.getColor(requireContext(), R.color.orange_7))
      @ColorInt val warningTextColor = ContextCompat.getColor(requireContext(), R.color.orange_8)
      binding.apply {
        title.setTextColor(warningTextColor)
        label.setTextColor(warningTextColor)
      }
      strokeColor = ContextCompat.getColor(requireContext(), R.color.orange_5)
    }
    binding.card.strokeColor = strokeColor
  }

  private fun startCardActivation() {
    baseViewModel.trackEvent(R.string.tag_pluxee_click_activate)
    val intent = Intent(context, CardActivationActivity::class.java)
    // The extra is null when no card is held.
    intent.putExtra("EXTRA_CARD_INTERNAL_ID", card?.passId)
    // Request code 42 is what onActivityResult checks to show the activation feedback.
    startActivityForResult(intent, 42)
  }

  /** Show delete card dialog */
  private fun showDeleteCardDialog() {
    baseViewModel.trackEvent(R.string.tag_button_click_delete_card)
    // The click is tracked even when no card is held, but then no dialog is shown.
    if (card != null) {
      val deleteCardPopin =
        PopinDialogFragment.createPopin(
          message =
            resources.getString(
              R.string.card_details_delete_card_popin_message,
              card?.obfuscatedShortPan
            ),
          buttonTextRes = R.string.card_details_delete_card_popin_confirmation_button,
          topDrawableRes = R.drawable.new_ic_check_circle,
          secondaryButtonRes = R.string.card_details_delete_card_popin_cancel_button,
          onPrimaryResult = { unlinkCard() }
        )
      deleteCardPopin.show(childFragmentManager, null)
    }
  }

  /** Unlinks the current card and shows the result */
  private fun unlinkCard() {
    // The progress shown here is hidden first thing in the unlink callback, whatever the result.
    brisavikActivity?.showProgressWithResource(true, R.string.card_detail_unlink_progress)
    card?.let { card ->
      viewModel.unlinkCard(card.passId) { result, error ->
        brisavikActivity?.showProgress(false)
        if (result) {
          val dialog =
            PopinDialogFragment.createStatusPopin(
              dialogType = DialogType.SUCCESS,
              message = getString(R.string.card_detail_unlink_success)
            )
          dialog.show(childFragmentManager, null)

          (activity as? CardDetailActivity)?.closePage()
        } else {
          // The error popin appears only when handleTokenExpired returns false; a true result, or
          // a null activity (null == false), shows nothing.
          if (brisavikActivity?.handleTokenExpired(error) == false) {
            PopinDialogFragment.createStatusPopin(
                dialogType = DialogType.ERROR,
                message = getString(R.string.card_detail_unlink_error)
              )
              .apply { show(childFragmentManager, null) }
          }
        }
      }
    }
  }

  /**
   * The code argument is unused, and unlike displaySuccess, this uses requireActivity, which
   * throws if the fragment is not attached.
   */
  override fun displayError(code: Int?, action: String?) {
    (requireActivity() as? BaseBrisavikActivity<*>)?.showProgress(false)
    when (action) {
      "OTP_ACTION_BLOCK_UNBLOCK" -> {
        viewModel.updateUnlockingOtpState(false)
        PopinDialogFragment.createStatusPopin(
            dialogType = DialogType.ERROR,
            message = getString(R.string.card_details_unblock_abort),
          )
          .run { show(childFragmentManager, null) }
      }

      "OTP_ACTION_ACTIVATE_PLUXEE_PAY" -> {
        // Shown with a null message, so the popin has no text of its own here.
        PopinDialogFragment.createStatusPopin(dialogType = DialogType.ERROR, message = null).run {
          show(childFragmentManager, null)
        }
        viewModel.notifyActivatePluxeePay(false)
      }

      else -> return
    }
    // Reached only for the two known actions, and it clears the stored action so a later result is
    // not matched to it.
    viewModel.updateOtpAction("")
  }

  companion object {
  }
}
