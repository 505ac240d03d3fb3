/*
 * Shows a failed top-up screen whose only action sends the user to card association. After the
 * base onCreateView runs, this override hides the action bar's up arrow, wires the button, and
 * returns the binding's root. If no binding exists at that point, nothing is wired and null is
 * returned.
 */
package com.brisavik.prinefen.topup.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import app.binding.TopUpFailedBinding as FragmentTopUpFailedBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.topup.presentation.activities.TopUpCardAssociationActivity

class TopUpFailedFragment : BaseBrisavikFragment<FragmentTopUpFailedBinding>() {

    companion object {
    }

    override fun getLayoutResId() = R.layout.fragment_top_up_failed

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpFailedBinding =
        FragmentTopUpFailedBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base call is dropped; the fragment's view comes from
        // binding.root instead, so the layout and its listener must both belong to that binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding?.let {
            brisavikActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            it.failedButton.setOnClickListener { onCardAssociationClick(it) }
        }
        return binding?.root
    }

    private fun onCardAssociationClick(view: View) {
        // This is started from the fragment's context with only the reduction extra attached,
        // which matches the no-result branch of the blacklisted screen.
        val i = Intent(context, TopUpCardAssociationActivity::class.java)
        i.putExtra(
            "REDUCTION_EXTRA",
            "REDUCTION_EXTRA"
        )
        startActivity(i)
    }
}
