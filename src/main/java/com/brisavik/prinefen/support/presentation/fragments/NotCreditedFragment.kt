/*
 * A screen where the user types a free-text request about something not credited and sends it. A
 * shared text watcher counts the non-whitespace characters against a 1200 limit, updates the
 * counter label and enables or disables the submit button. Submitting shows a progress indicator
 * and passes the trimmed text to the view model, whose callback shows a success or error popin. A
 * second button opens the FAQ topics screen.
 */
package com.brisavik.prinefen.support.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentNotCreditedBinding
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.core.presentation.fragments.PopinDialogFragment
import com.brisavik.prinefen.faq.presentation.activity.FaqTopicsActivity
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.support.presentation.SupportViewModel
import dialog.DialogType

class NotCreditedFragment :
    BaseBrisavikFragment<FragmentNotCreditedBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_retrieve_3p_card_pin

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotCreditedBinding {
        return FragmentNotCreditedBinding::inflate
    }

    override fun initObservable(coroutineScope: CoroutineScope) {

    }


    companion object

    /**
     * Attached to the input field in onCreateView; it keeps the counter label, its colour and the
     * submit button in step with the text.
     */
    private val fieldLimitTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only non-whitespace characters count toward the limit
            val length = s?.let { str ->
                val stringBuilder = StringBuilder()
                // Example: "a b\n" keeps "ab", so the counter shows 2.
                str.forEach { element ->
                    if (!element.isWhitespace()) {
                        stringBuilder.append(element)
                    }
                }
                stringBuilder
            }?.length
            binding?.fieldLimit?.text = getString(R.string.help_not_credited_field_limit, length)

            // An empty count only disables the button and leaves the counter colour as it was.
            if (length == 0 && s != null) {
                binding?.submitButton?.isEnabled = false
            } else if (length!! <= 1200) {
                binding?.fieldLimit?.setTextColor(resources.getColor(R.color.black))
                binding?.submitButton?.isEnabled = true
            } else {
                binding?.fieldLimit?.setTextColor(resources.getColor(R.color.red))
                binding?.submitButton?.isEnabled = false
            }
        }

        // The cut counts raw characters, whitespace included. Pasting 1300 letters first shows red
        // and disables the button, then the deletion runs the watcher again with a count of 1200,
        // which turns the counter black and enables the button.
        override fun afterTextChanged(s: Editable?) {
            if (s!!.length > 1200)
                s.delete(1200, s.length)
        }
    }

    /**
     * Must be assigned before the submit button is clicked, or reading it throws.
     */
    lateinit var viewModel: SupportViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val root = binding?.root
        // Shows a count of 0 before any typing.
        binding?.fieldLimit?.text = getString(R.string.help_not_credited_field_limit, 0)

        binding?.field?.addTextChangedListener(fieldLimitTextWatcher)
        binding?.submitButton?.setOnClickListener { onSubmitClick(it) }
        binding?.faqButton?.setOnClickListener { onFaqClick(it) }
        return root
    }

    private fun onSubmitClick(v: View) {
        (activity as BaseBrisavikActivity<*>).showProgressWithResource(
            true,
            R.string.help_not_credited_loading
        )

        // The text is read when the button is clicked, and trim removes only the leading and
        // trailing whitespace.
        val field = binding?.field?.text
        // The text is trimmed before sending. The callback always hides the progress first, then
        // shows a success or error popin if the screen is still shown.
        viewModel.sendNotCreditedRequest(field.toString().trim()) { success: Boolean, _: TaskError? ->
            (activity as? BaseBrisavikActivity<*>)?.showProgress(false)
            // getString and childFragmentManager need an attached fragment.
            if (!isAdded) return@sendNotCreditedRequest
            // The popin's lambda finishes the host activity after both success and error.
            PopinDialogFragment.createStatusPopin(
                if (success) DialogType.SUCCESS else
                    DialogType.ERROR,
                getString(
                    if (success) R.string.help_not_credited_success else
                        R.string.help_not_credited_error
                )
            ) {
                (activity as BaseBrisavikActivity<*>).finish()
            }.show(childFragmentManager, null)
        }
    }

    private fun onFaqClick(v: View) {
        startActivity(Intent(context, FaqTopicsActivity::class.java))
    }
}
