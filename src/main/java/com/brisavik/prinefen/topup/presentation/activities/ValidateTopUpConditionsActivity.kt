/*
 * Asks the user to accept the top-up terms before continuing. onCreate pulls the conditions for
 * the TOP_UP and TOP_UP_TREEZOR offers from the view model, keeps those still requiring validation
 * as unchecked rows, and finishes at once with RESULT_OK when none remain. Continue sends every
 * listed conditions object to validateConditionsAndAgreements, then opens card association or the
 * update settings screen, depending on the EXTRA_CGU or TOP_CGU extra. Refuse either just closes
 * the screen on the EXTRA_CGU path or, after a confirmation dialog, deactivates the card whose id
 * came from the optional RESULT_OBJECT extra.
 */
package com.brisavik.prinefen.topup.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.guerdons.prinefen.R

open class ValidateTopUpConditionsActivity : com.brisavik.prinefen.activities.BaseBrisavikActivity<app.binding.TopUpConditionsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_top_up_conditions

    override fun getBindingInflater(): (LayoutInflater) -> app.binding.TopUpConditionsBinding = app.binding.TopUpConditionsBinding::inflate

    // ── State ─────────────────────────────────────────────────────────────────

    lateinit var viewModel: com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel

    /**
     * Holds one row per conditions object that still needs validation, each starting unchecked;
     * the same list feeds the adapter and the Continue request.
     */
    private val conditionItems = ArrayList<com.brisavik.prinefen.models.ConditionsItem>()
    private var adapter: app.adapters.ConditionsAdapter? = null
    /**
     * Only set when RESULT_OBJECT is present; the refuse dialog passes it to updateTokenStatus
     * even when it is still null.
     */
    private var cardId: String? = null

    override fun isUserLoggedOut() = true

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.top_up_title))

        // Resolve cardId if passed (needed for refuse -> delete card flow)
        if (intent.hasExtra("RESULT_OBJECT")) {
            val topUpResponse = intent.getSerializableExtra("RESULT_OBJECT") as xg.TopUpResultObject
            cardId = topUpResponse.cardInfo?.id
        }

        // Build condition items from ViewModel
        val tariffConditions = viewModel.getConditionsWithOffers(listOf(
            "TOP_UP",
            "TOP_UP_TREEZOR"
        ))

        if (tariffConditions.isNotEmpty()) {
            for (conditions in tariffConditions) {
                if (conditions.isConditionsValidationRequired) {
                    // Only the exact offer TOP_UP gets the standard checkbox text; the second
                    // requested offer, and any other offer, gets the alternate label.
                    val resId = if ("TOP_UP" == conditions.offer) {
                        R.string.topup_conditions_checkbox_label
                    } else {
                        R.string.topup_treezor_conditions_checkbox_label
                    }
                    conditionItems.add(com.brisavik.prinefen.models.ConditionsItem(false, getString(resId), conditions))
                }
            }
        }

        // With nothing to accept, the caller gets RESULT_OK. finish() only schedules closing, so
        // the code below still runs and attaches the button listeners.
        if (conditionItems.isEmpty()) {
            // No conditions to validate -> close the screen
            setResult(RESULT_OK)
            finish()
        } else {
            adapter = app.adapters.ConditionsAdapter(conditionItems, object : listeners.ConditionsClickListener {
                override fun onOfferClick(itemView: View, offer: String) {
                    // Opens the document of the first conditions whose offer matches the tapped
                    // one, passing its link and title to PdfWebViewActivity; an offer with no
                    // match does nothing.
                    val conditions = tariffConditions.find { it.offer == offer }
                    conditions?.let {
                        val intent = Intent(this@ValidateTopUpConditionsActivity, com.brisavik.prinefen.activities.PdfWebViewActivity::class.java)
                        intent.putExtra("EXTRA_FILE_URL", it.link)
                        intent.putExtra("EXTRA_TITLE", it.title)
                        startActivity(intent)
                    }
                }

                // The validate button's enabled state follows adapter.allUnselected() after every
                // selection change, and it is set once more right after setup.
                override fun onSelectionChanged() {
                    // Refresh the validate button state
                    binding?.topupConditionsValidateButton?.isEnabled = adapter!!.allUnselected()
                }
            })

            binding?.topUpConditionRecycleView?.adapter = adapter
            // Rows that are inflated without layout params of their own get full width and a fixed
            // height of 500 pixels from this override.
            binding?.topUpConditionRecycleView?.layoutManager = object : LinearLayoutManager(this) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 500)
                }
            }
            binding?.topupConditionsValidateButton?.isEnabled = adapter!!.allUnselected()
        }

        // Show refuse/cancel button
        binding?.topupConditionsRefuseButton?.visibility = View.VISIBLE

        binding?.topupConditionsValidateButton?.setOnClickListener(createContinueClickListener())
        binding?.topupConditionsRefuseButton?.setOnClickListener(createRefuseClickListener())
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_top_up_cgu)
    }

    // ── Continue action ───────────────────────────────────────────────────────

    private fun createContinueClickListener(): View.OnClickListener = View.OnClickListener { onContinueClick(it) }

    private fun onContinueClick(v: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_top_up_continue)
        showProgressWithResource(true, R.string.top_up_conditions_loader_message)

        // Every row's conditions object is sent, whatever its checkbox state; the button's enabled
        // state is the only gate before this point.
        val validatedConditions = java.util.ArrayList<com.brisavik.prinefen.models.Conditions>()
        for (item in conditionItems) {
            validatedConditions.add(item.associatedConditions)
        }

        viewModel.validateConditionsAndAgreements(validatedConditions) { taskError ->
            if (taskError == null) {
                // Save conditions as validated
                for (c in validatedConditions) {
                    c.isConditionsValidationRequired = false
                }
                viewModel.setLatestConditions(validatedConditions)
                showProgress(false)
                setResult(RESULT_OK)
                // EXTRA_CGU is checked first, so when both extras are present, card association
                // wins. With neither, the screen just finishes with RESULT_OK.
                if (intent.hasExtra("EXTRA_CGU")) {
                    val updateIntent = Intent(
                        this@ValidateTopUpConditionsActivity,
                        TopUpCardAssociationActivity::class.java
                    )
                    startActivity(updateIntent)
                } else if (intent.hasExtra("TOP_CGU")) {
                    // The result object is forwarded under RESULT_OBJECT, the key that
                    // TopUpUpdateSettingActivity reads with a non-null cast.
                    val topUpResponse = intent.getSerializableExtra("RESULT_OBJECT") as xg.TopUpResultObject?
                    val updateIntent = Intent(
                        this@ValidateTopUpConditionsActivity,
                        TopUpUpdateSettingActivity::class.java
                    )
                    updateIntent.putExtra("RESULT_OBJECT", topUpResponse)
                    startActivity(updateIntent)
                }
                finish()
            } else {
                showProgress(false)
                // handleTokenExpired gets the first chance at the error; the generic error display
                // only runs when it returns false.
                if (!handleTokenExpired(taskError)) {
                    showTaskError(taskError)
                }
            }
        }
    }

    // ── Refuse / dissociation  ────────────────────────────────────────────

    private fun createRefuseClickListener(): View.OnClickListener = View.OnClickListener { onRefuseClick(it) }

    private fun onRefuseClick(v: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_top_up_refuse)
        // On the EXTRA_CGU path, refusing closes the screen without calling setResult, so
        // Android's default canceled result applies. Every other path requires confirming the card
        // deactivation first.
        if (intent.hasExtra("EXTRA_CGU")) {
            finish()
        } else {
            showDeleteConfirmDialog()
        }
    }

    private fun showDeleteConfirmDialog() {
        // The dialog is built non-cancelable, and its cancel callback is a no-op that leaves the
        // screen as it is.
        val dialog = app.dialog.AlertDialogFragment.newInstance(
            app.dialog.AlertDialogFragment.Builder()
                .setBodyRes(R.string.topup_conditions_delete_topup_alert_message)
                .setValidateRes(R.string.topup_conditions_delete_topup_alert_validate)
                .setCancelRes(R.string.topup_conditions_delete_topup_alert_cancel)
                .setCancelable(false)
        )
        dialog.setListener(object : app.dialog.NoOpDialogListener() {
            override fun onConfirm() {
                showProgressWithResource(
                    true,
                    R.string.topup_conditions_progress_delete_topup_message
                )
                // Deactivation sends the same INACTIVE status as the settings screen. On success
                // the progress call gets false along with the success message, and the screen
                // finishes without setting a result; on failure it stays open and shows the error.
                viewModel.updateTokenStatus(cardId, "INACTIVE") { taskError ->
                    if (taskError == null) {
                        showProgressWithResource(
                            false,
                            R.string.topup_conditions_progress_delete_topup_success
                        )
                        finish()
                    } else {
                        showProgress(false)
                        showTaskError(taskError)
                    }
                }
            }

            override fun onCancel() {}
        })
        addFragment(dialog, null)
    }
}
