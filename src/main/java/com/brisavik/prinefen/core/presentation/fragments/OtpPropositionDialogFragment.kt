/*
 * Asks the user to confirm an OTP proposition and reports the choice through onClick: true for the
 * confirm button, and false for the secondary button or for any other way the dialog ends.
 */
package com.brisavik.prinefen.core.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.guerdons.prinefen.R
import app.binding.OtpPropositionDialogBinding as DialogFragmentOtpPropositionBinding

class OtpPropositionDialogFragment(
    private val onClick: (Boolean) -> Unit = {}
) : BaseDialogFragment<DialogFragmentOtpPropositionBinding>() {

    // Set once a button has reported its choice, so onDestroy sends false only when the dialog
    // closed some other way, for example by a back press.
    private var confirmed = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentOtpPropositionBinding {
        return DialogFragmentOtpPropositionBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PluxeeTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.let {
            it.button?.setOnClickListener(::onConfirmClick)
            it.secondaryButtonContainer?.setOnClickListener(::onCancelClick)
        }

        return binding?.root
    }

    override fun onDestroy() {
        // Example: tapping confirm sends true and sets confirmed, so nothing more is sent here;
        // pressing back leaves confirmed false, so false is sent.
        if (!confirmed) {
            onClick(false)
        }
        super.onDestroy()
    }

    private fun onConfirmClick(v: View) {
        onClick(true)
        confirmed = true
        dismiss()
    }

    private fun onCancelClick(v: View) {
        // onClick(false) is sent here; confirmed is set before dismiss() so onDestroy does
        // not send it again.
        onClick(false)
        confirmed = true
        dismiss()
    }

    companion object OtpPropositionDialogFactory {
        fun newInstance(onClick: (Boolean) -> Unit) = OtpPropositionDialogFragment(onClick)
    }
}
