/*
 * Around-me map fragment for the signed-in area: it may attach only to an activity implementing
 * AroundMeHost, and it casts its host to MainActivity to set the toolbar. An EXTRA_IS_FROM_SUPPORT
 * argument turns it into a problem report with the support header and a payment-problems title.
 * Otherwise it shows the around-me title and Back returns home. Destruction reconfigures the main
 * toolbar.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import common.AroundMeHost
import com.guerdons.prinefen.R
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import app.binding.AroundMeFragmentBinding as FragmentAroundMeBinding
import kotlinx.coroutines.CoroutineScope

class AuthenticatedAroundMeFragment : BaseAroundMeFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting activity must implement the host interface.
        if (context !is AroundMeHost) {
            throw IllegalStateException(
                "${context::class.java.name} must implement the " +
                    AroundMeHost::class.java.name + " interface",
            )
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAroundMeBinding =
        FragmentAroundMeBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing bundle and a missing key both read as false, the plain around-me mode.
        val fromSupport = arguments?.getBoolean("EXTRA_IS_FROM_SUPPORT") ?: false
        if (fromSupport) {
            // Flags the view model as a problem report before the view is returned.
            viewModel.setIsProblemReport(true)
            (requireActivity() as MainActivity).setToolbarAsSecondary(getString(R.string.help_payment_problems_title))
            binding?.supportHeader?.visibility = View.VISIBLE
        } else {
            (requireActivity() as MainActivity).setToolbarAsSecondary(getString(R.string.around_me_title))
            // Tied to the fragment view lifecycle, so the callback is active only while this
            // view is shown and is removed when the view is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // The safe cast means a Back arriving with no activity does nothing instead of
                    // throwing.
                    override fun handleOnBackPressed() {
                        (activity as? MainActivity)?.navigateToHome()
                    }
                },
            )
        }
        return binding?.root
    }

    /**
     * The fragment is still attached here, since detaching follows onDestroy, so requireActivity
     * does not throw; the host must be MainActivity for the cast.
     */
    override fun onDestroy() {
        super.onDestroy()

        (requireActivity() as MainActivity).toolbar?.configure(true)
    }
}
