/*
 * Shows a PIN taken from the fragment arguments and counts down fifteen seconds on a main-thread
 * Handler, then masks the digits one at a time. The Handler, the counters secondsLeft and
 * maskedCount and the PIN string are shared state. Each handled message changes one counter and
 * calls refreshState, which schedules the next message, updates the information text and redraws
 * the PIN. startCountdown resets everything and serves both the first run and every button press.
 */
package ui.pin

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.binding.DisplayPinCardBinding as FragmentDisplay4pCardPinBinding
import kotlinx.coroutines.CoroutineScope
import com.guerdons.prinefen.R
import com.brisavik.prinefen.fragments.BaseBrisavikFragment

class PinDisplayFragment : BaseBrisavikFragment<FragmentDisplay4pCardPinBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_display_4p_card_pin
    }

    companion object {}

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentDisplay4pCardPinBinding = FragmentDisplay4pCardPinBinding::inflate

    override fun initObservable(scope: CoroutineScope) {
    }

    /**
     * A press restarts the countdown with all digits visible again and disables the button until
     * masking begins.
     */
    private fun createClickListener(): View.OnClickListener = View.OnClickListener { view: View ->
        startCountdown()
        binding?.pinButton?.isEnabled = false
    }

    /**
     * A true argument adds FLAG_SECURE, which keeps the window out of screenshots and non-secure
     * displays, and any other value clears it.
     */
    private fun setKeepScreenOn(keepScreenOn: Boolean) {
        val window = activity?.window
        when (keepScreenOn) {
            true -> window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            else -> window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Both message kinds are removed first, so an earlier countdown or masking loop cannot keep
     * running beside the new one.
     */
    private fun resetTimer() {
        timerHandler?.removeMessages(0)
        timerHandler?.removeMessages(1)
        secondsLeft = 15
        maskedCount = 0
    }

    private var timerHandler: Handler? = null
    private var secondsLeft: Int = 0
    private var pin: String? = null
    private var maskedCount: Int = 0

    private fun updateMaskedPin() {
        var maskedPinToDisplay: String? = pin
        // Each mask tick hides one more digit
        for (i in 0 until maskedCount) {
            // Spaces are not matched, so each pass masks the next visible digit: "1 2 3 4" with
            // maskedCount 2 gives "∗ ∗ 3 4".
            maskedPinToDisplay = maskedPinToDisplay!!.replaceFirst("\\d".toRegex(), "\u2217")
        }
        binding?.pinValue?.text = maskedPinToDisplay
    }

    private fun refreshState() {
        var showSecondsLeft = -1

        // While secondsLeft is positive, a one-second tick is scheduled. At zero, mask ticks
        // follow every 150 ms until maskedCount reaches the length of the spaced PIN, and then
        // nothing more is scheduled.
        when {
            secondsLeft > 0 -> {
                timerHandler!!.sendEmptyMessageDelayed(0, 1000L)
                showSecondsLeft = secondsLeft
            }
            maskedCount < pin!!.length -> {
                binding?.pinButton?.isEnabled = true
                timerHandler!!.sendEmptyMessageDelayed(1, 150)
                showSecondsLeft = 15
            }
            else -> showSecondsLeft = -1
        }

        if (showSecondsLeft > 0) {
            binding?.pinInformationMessage?.text =
                getString(R.string.display_pin_4p_information_message, showSecondsLeft)
        }

        updateMaskedPin()
    }

    private fun startCountdown() {
        resetTimer()

        refreshState()

        // The unmasked PIN's measured width becomes its minimum, so the field does not shrink as
        // digits turn into mask glyphs. Returning false cancels that one draw pass.
        binding?.pinValue?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding?.pinValue?.minWidth = binding?.pinValue?.measuredWidth ?: 0
                binding?.pinValue?.viewTreeObserver?.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping pending messages stops the handler from touching a destroyed view.
        resetTimer()
        setKeepScreenOn(false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding?.pinButton?.setOnClickListener(createClickListener())

        setKeepScreenOn(true)

        // This handler must exist before startCountdown, because refreshState dereferences it.
        timerHandler = object : Handler(requireActivity().mainLooper) {
            override fun handleMessage(message: Message) {
                when (message.what) {
                    /** Message sent when a second tick. */
                    0 -> secondsLeft--
                    /** Message sent when a PIN mask tick. */
                    1 -> maskedCount++
                    else -> return
                }
                refreshState()
            }
        }

        // A space goes between each pair of characters, so "1234" becomes "1 2 3 4".
        pin = requireArguments().getString("ARG_PIN_CODE")
            ?.replace("(?<=.)(?!$)".toRegex(), " ")

        startCountdown()
    }
}
