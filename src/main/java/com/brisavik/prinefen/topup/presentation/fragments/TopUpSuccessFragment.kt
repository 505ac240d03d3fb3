/*
 * Shows the successful top-up screen. Each resume records a page view, and the Complete button
 * records a click before opening TopUpUpdateSettingActivity. That activity receives the result
 * held in the view model's topUpResult under the key RESULT_OBJECT, which TopUpPendingFragment
 * sets before navigating here. Without a stored value the button only records the click.
 */
package com.brisavik.prinefen.topup.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import app.binding.FragmentTopUpSuccessBinding as FragmentTopUpSucessBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.topup.presentation.activities.TopUpUpdateSettingActivity
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel
import java.io.Serializable
import javax.inject.Inject

class TopUpSuccessFragment : BaseBrisavikFragment<FragmentTopUpSucessBinding>() {

    @Inject
    lateinit var mViewModel: TopUpViewModel

    val viewModel: TopUpViewModel
        get() {
            return mViewModel
        }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_top_up_sucess
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpSucessBinding {
        return FragmentTopUpSucessBinding::inflate
    }

    override fun initObservable(scope: CoroutineScope) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the page again.
        baseViewModel.trackPage(
            activity, R.string.tag_pluxee_screen_top_up_success
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the click listener for the "Complete" button
        binding?.completedButton?.setOnClickListener { view -> onFinishClicked(view) }
    }

    private fun onFinishClicked(view: View) {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_top_up_finish)
        // The let block skips starting the activity when no result is stored.
        viewModel.topUpResult.value?.let {
            val topUpUpdateSettingIntent = Intent(context, TopUpUpdateSettingActivity::class.java).apply {
                // The cast selects the Serializable putExtra overload and throws
                // ClassCastException at click time if the stored result does not implement
                // Serializable.
                putExtra("RESULT_OBJECT", (viewModel.topUpResult.value) as Serializable)
            }
            startActivity(topUpUpdateSettingIntent)
        }
    }
}
