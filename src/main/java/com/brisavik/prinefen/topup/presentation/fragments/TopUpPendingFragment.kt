/*
 * Shows a pending top-up screen that runs a once-per-second progress loop on a Handler and polls
 * the top-up status through the view model. onResume restarts the loop at tick zero and onPause
 * removes every queued callback, so polling runs only while the screen is in the foreground. Every
 * tenth tick, starting with tick zero, asks for the status. An activated result is stored in the
 * view model and leads to the success or blacklisted screen, while a timeout or rejection leads to
 * the failed screen. Back press leaves the flow for MainActivity.
 */
package com.brisavik.prinefen.topup.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import app.binding.FragmentTopUpPendingBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.topup.presentation.viewmodels.TopUpViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.models.content.ResultStatus
import app.models.content.TaskState
import managers.NetworkManager2
import xg.TopUpResultObject
import androidx.navigation.Navigation

class TopUpPendingFragment : BaseBrisavikFragment<FragmentTopUpPendingBinding>() {
    /**
     * Holds the posted ticks; all scheduling and cancelling in this screen goes through this one
     * Handler, so clearing it stops the whole loop.
     */
    private val handler = Handler()
    /**
     * Set on each status reply that has a body, just before it is handed to the view model;
     * reading it before the first such reply throws because it is lateinit.
     */
    private lateinit var topUpResultObject: TopUpResultObject

    @Inject
    lateinit var mViewModel: TopUpViewModel

    @Inject
    lateinit var mNetworkManager: NetworkManager2

    val viewModel: TopUpViewModel
        get() {
            return mViewModel
        }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_top_up_pending
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpPendingBinding {
        return FragmentTopUpPendingBinding::inflate
    }

    override fun initObservable(scope: CoroutineScope) {
    }

    companion object {
        const val PROGRESS_STEPS = 8
    }

    fun navigateToMainActivity() {
        val mainActivityIntent = Intent(context, MainActivity::class.java).apply {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and drops the
            // activities above it instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("EXTRA_REDIRECTION_INTENT", "CARD_EXTRA")
        }
        startActivity(mainActivityIntent)
        // Closes the activity hosting this fragment so the pending screen does not stay behind
        // MainActivity.
        activity?.finish()
    }

    /**
     * Enabled from creation, it replaces the default back behaviour for this screen with the same
     * exit as navigateToMainActivity.
     */
    private val backPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToMainActivity()
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attach the callback to our activity
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        // Cancelling stops ticks and status checks while the screen is not visible; onResume
        // starts again from tick zero, so the bar restarts rather than continuing.
        cancelCallbacks()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startProgress()
    }

    /**
     * This method will update the progress view, to be called every second.
     */
    private fun updateProgress(progress: Int) {
        // Maps the tick count onto 0..100 over a 61-tick cycle: tick 30 gives 30*100/60 = 50, tick
        // 60 gives 100, and tick 61 wraps back to 0.
        val value = (progress % 61) * 100 / 60
        binding?.pendingProgressBar?.isIndeterminate = false
        binding?.pendingProgressBar?.progress = value
        // Ticks 0, 10, 20 and so on query the status, so the first check happens at once on start
        // and then about every ten seconds.
        if (progress % 10 == 0) {
            checkTopUpStatus()
        }
        // Reschedules itself each second; the loop only stops through cancelCallbacks, on pause or
        // on a final status.
        handler.postDelayed({ tickProgress(progress) }, TimeUnit.SECONDS.toMillis(1))
    }

    /**
     * This method will calculate the next progress step.
     */
    private fun tickProgress(progress: Int) {
        updateProgress(progress + 1)
    }

    /**
     * This method will cancel the callbacks.
     */
    private fun cancelCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }
    /**
     * This method will start the pending progress.
     */
    private fun startProgress() {
        // Clearing first keeps a second loop from running alongside the first if startProgress is
        // reached while ticks are still queued.
        cancelCallbacks()
        updateProgress(0)
    }

    /**
     * This method will check the TopUp status.
     */
    private fun checkTopUpStatus() {
        viewModel.getStatus { topUp, error ->
            if (topUp != null) {

                // Only the first item is inspected; its overall status picks the outcome, while
                // the header status separates blacklisted from successful activations.
                val cardInfo = topUp.items?.firstOrNull()
                val transactionStatus = cardInfo?.detail?.overallStatus
                topUpResultObject = TopUpResultObject(cardInfo, topUp)
                val taskState = topUp.header?.status

                when (transactionStatus) {
                    ResultStatus.ACTIVATE -> {
                        if (taskState == TaskState.BLACKLISTED) {
                            cancelCallbacks()
                            // The result is stored before navigating for the following screen,
                            // which reads it from topUpResult.
                            viewModel.setTopUpResult(topUpResultObject)
                            Navigation.findNavController(requireActivity(), R.id.nav_host_container).navigate(R.id.action_topUpPendingFragment_to_topUpBlackListedFragment)
                        } else {
                            cancelCallbacks()
                            viewModel.setTopUpResult(topUpResultObject)
                            Navigation.findNavController(requireActivity(), R.id.nav_host_container).navigate(R.id.action_topUpPendingFragment_to_topUpSuccessFragment)

                        }
                    }
                    // Failure paths stop the loop and navigate without storing a result.
                    ResultStatus.TIMEOUT, ResultStatus.REJECTED -> {
                        cancelCallbacks()
                        Navigation.findNavController(requireActivity(), R.id.nav_host_container).navigate(R.id.action_topUpPendingFragment_to_topUpFailedFragment)
                    }
                    else -> {
                    }
                }
            } else {
                // A failed check is shown to the user; the loop runs on, so the next tenth tick
                // asks again.
                brisavikActivity?.showTaskError(error)
            }
        }
    }
}
