/*
 * Asks the user to accept the latest pay conditions for the offer and reports the outcome through
 * the activity result. onCreate reads the conditions from the view model: with none it finishes
 * with RESULT_OK, otherwise it defaults to RESULT_CANCELED and keeps the accept button disabled
 * until the checkbox is ticked. Tapping the label opens the terms document, accepting sends them
 * for validation and refusing just closes the screen.
 */
package com.brisavik.prinefen.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import app.binding.PayConditionsBinding as BrisavikPayConditionsBinding
import app.text.MarkupText
import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.pluxeePay.presentation.viewmodel.PluxeePayViewModel

class ValidateBrisavikPayConditionsActivity : BaseBrisavikActivity<BrisavikPayConditionsBinding>() {
  private var conditions: Conditions? = null

  /**
   * Must be assigned before onCreate reads it; otherwise Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModel: PluxeePayViewModel

  private fun checkListener(): CompoundButton.OnCheckedChangeListener {
    return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
      updateAcceptButton()
    }
  }
  private fun viewTermsListener(): View.OnClickListener {
    return View.OnClickListener { view -> onViewTermsClicked(view) }
  }
  private fun acceptListener(): View.OnClickListener {
    return View.OnClickListener { onAcceptClicked() }
  }
  private fun dismissListener(): View.OnClickListener {
    return View.OnClickListener { onDismissClicked() }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_brisavik_pay_conditions
  }

  override fun getBindingInflater(): (LayoutInflater) -> BrisavikPayConditionsBinding = BrisavikPayConditionsBinding::inflate

  fun shouldShowBackButton(): Boolean {
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    conditions = viewModel.getLatestConditionsByOffer()
    if (conditions == null) {
      setResult(Activity.RESULT_OK)
      finish()
    } else {
      // Set default result. If everything is fine, RESULT_OK would
      // be set in the validate callback.
      setResult(Activity.RESULT_CANCELED)
      // Sets the button from the checkbox's current state; the check listener registered below
      // keeps it in step afterwards.
      updateAcceptButton()
    }
    MarkupText.styleTextView(binding?.checkboxLabel)

    binding?.refuseButton?.visibility = View.VISIBLE
    binding?.checkbox?.setOnCheckedChangeListener(checkListener())
    binding?.checkboxLabel?.setOnClickListener(viewTermsListener())
    binding?.validateButton?.setOnClickListener(acceptListener())
    binding?.refuseButton?.setOnClickListener(dismissListener())
  }

  private fun onViewTermsClicked(view: View) {
    Intent(this, PdfWebViewActivity::class.java).apply {
      // PdfWebViewActivity reads EXTRA_FILE_URL to build its viewer URL.
      putExtra("EXTRA_FILE_URL", conditions!!.link)
      putExtra("EXTRA_TITLE", conditions!!.title)
    }.let {
      startActivity(it)
    }
  }

  private fun onAcceptClicked() {
    showProgressWithResource(true, R.string.brisavik_pay_conditions_progress)
    // On success the conditions are marked as no longer needing validation, stored as the latest,
    // and RESULT_OK is returned; on failure the progress is hidden, an expired token is left to
    // handleTokenExpired and any other error is shown.
    viewModel.validateConditionsAndAgreements(conditions) { e: TaskError? ->
      if (e == null) {
        // Save latest conditions
        conditions?.isConditionsValidationRequired = false
        conditions?.let { viewModel.setLatestConditions(it) }
        showProgress(false)
        setResult(Activity.RESULT_OK)
        finish()
      } else {
        showProgress(false)
        if (handleTokenExpired(e)) {
          return@validateConditionsAndAgreements
        }
        showTaskError(e)
      }
    }
  }

  private fun onDismissClicked() {
    // Leaves the RESULT_CANCELED set in onCreate.
    finish()
  }

  private fun updateAcceptButton() {
    // A null binding or checkbox compares as false, so the button is enabled only when the box is
    // actually checked.
    binding?.validateButton?.isEnabled = binding?.checkbox?.isChecked == true
  }



}
