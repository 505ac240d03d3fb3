/*
 * Shows a full-screen maintenance dialog whose Compose content counts down and lets the user
 * dismiss it. On creation the view model is asked to load the reload timestamp. Once the view
 * exists, each value from the view model's timestamp flow starts a one-second CountDownTimer of
 * that many milliseconds, and the timer writes the time left into a shared state flow that
 * TimerContent reads. Dismissing closes the dialog, notifies the hosting context if it implements
 * ResultListener, and then asks the view model to store the maintenance timestamp.
 */
package com.brisavik.prinefen.maintenance.presentation.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import app.listener.ResultListener
import app.binding.MaintenanceDialogBinding
import com.brisavik.prinefen.maintenance.presentation.viewModel.MaintenanceDialogViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.brisavik.prinefen.maintenance.presentation.fragment.TimerContent

class MaintenanceDialogFragment : BaseDialogFragment<MaintenanceDialogBinding>() {

    companion object

    private var dismissListener: ResultListener? = null
    /**
     * Must be assigned before onCreate runs, since onCreate reads it and an unassigned lateinit
     * property throws on access.
     */
    lateinit var viewModel: MaintenanceDialogViewModel
    /**
     * Holds milliseconds despite its name: each tick sets it, the timer resets it to 0 when it
     * finishes, and TimerContent observes it.
     */
    private  val remainingSeconds = MutableStateFlow(0L)


    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> MaintenanceDialogBinding = MaintenanceDialogBinding::inflate


    // Ticks every second and publishes the remaining milliseconds to the UI.
    private fun newCountdownTimer(millisInFuture: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingSeconds.value = millisUntilFinished
            }

            override fun onFinish() {
                remainingSeconds.value = 0L
            }
        }
    }

    private fun dismissDialog() {
        this.dialog?.dismiss()
        dismissListener?.onText(
            "MaintenanceDialogFragment",
        )
        viewModel.setMaintenanceTimestamp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.PluxeeTheme_Dialog_Fullscreen,
        )
        viewModel.getReloadTimestamp()
    }

    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached here and cleared in onDetach, so a dismissal before onStart
        // notifies nobody.
        if (context is ResultListener) {
            dismissListener = context as ResultListener
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            viewModel.getReloadTimestampFlow().collect { timestamp ->
                val timer = newCountdownTimer(timestamp)
                timer.start()
                // If binding is null, no content is set, but the timer started above still runs.
                binding?.maintenanceComposeView?.setContent {
                    TimerContent(remainingSeconds
                    ) {
                        dismissDialog()
                    }
                }
            }
        }

    }
}
