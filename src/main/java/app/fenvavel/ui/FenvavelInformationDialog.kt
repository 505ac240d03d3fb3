/*
 * Shows a fullscreen information dialog whose title and message are both formatted with the
 * previous year and the current year. The binding is read only after the base creation steps run,
 * and every view access goes through null-safe calls. The close icon and the information button
 * each dismiss the dialog.
 */
package app.fenvavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FenvavelInformationPopinBinding as FragmentFenvavelInformationPopinBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import java.util.Calendar

class FenvavelInformationDialog : BaseDialogFragment<FragmentFenvavelInformationPopinBinding>() {

    override fun getBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) -> FragmentFenvavelInformationPopinBinding = FragmentFenvavelInformationPopinBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a light fullscreen theme without a title bar; it must run in onCreate, before the
        // dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    companion object {

        /**
         * Read once when the companion is initialized, so it stays fixed for the whole process
         * rather than updating each time a dialog opens.
         */
        private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the binding root, ignoring the view returned by the base call; this is null when
        // no binding is set.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Allows the back key to dismiss the dialog.
        dialog?.setCancelable(true)

        binding?.titleText?.text =
            context?.getString(
                R.string.card_details_lbl_titre_popin_report,
                currentYear - 1,
                currentYear
            )

        binding?.messageText?.text =
            context?.getString(
                R.string.card_details_lbl_info_report_popin_report,
                currentYear - 1,
                currentYear
            )

        binding?.closeImage?.setOnClickListener {
            onCloseButtonClicked(it)
        }

        binding?.informationButton?.setOnClickListener {
            onSecondaryButtonClicked(it)
        }
    }

    /**
     * Both handlers ignore the clicked view and only dismiss.
     */
    private fun onCloseButtonClicked(view: View) = dialog?.dismiss()
    private fun onSecondaryButtonClicked(view: View) = dialog?.dismiss()
}
