/*
 * Shows a loading dialog that the user cannot dismiss, with a message that newInstance passes
 * through the fragment arguments.
 */
package com.brisavik.prinefen.core.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.guerdons.prinefen.R
import app.binding.LoaderDialogBinding as DialogFragmentLoaderBinding

class LoadingDialogFragment : BaseDialogFragment<DialogFragmentLoaderBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentLoaderBinding {
        return DialogFragmentLoaderBinding::inflate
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

        // The dialog already exists by onCreateView, so cancelling by the back key or by an
        // outside touch is switched off directly on it.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // Setting the fragment flag as well makes DialogFragment apply non-cancelable again when
        // it sets up the dialog.
        isCancelable = false

        // Read under the same key that newInstance writes; a null message leaves the text empty.
        binding?.message?.text = arguments?.getString("TAG_LOADING_DIALOG_MESSAGE")
        return binding?.root
    }

    companion object LoadingDialogFactory {
        fun newInstance(message: String?): LoadingDialogFragment {
            return LoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("TAG_LOADING_DIALOG_MESSAGE", message)
                }
            }
        }
    }
}
