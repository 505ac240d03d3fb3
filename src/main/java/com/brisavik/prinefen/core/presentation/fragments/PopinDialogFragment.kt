/*
 * Shows a configurable popup dialog whose texts, icon, buttons, look and auto-dismiss timer all
 * come from its arguments Bundle. The companion factories fill that Bundle, including a
 * serializable holder of result and dismiss callbacks. onCreate picks the window theme, and
 * onCreateView reads every key in turn to set visibility flags, texts, styling and click
 * listeners. Button and close taps run their callbacks and then dismiss, and onDismiss finally
 * runs the dismiss callback. As a result a button tap fires its own callback first and the dismiss
 * callback after it.
 */
package com.brisavik.prinefen.core.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callback.PopinCallbacks
import com.guerdons.prinefen.R
import app.binding.PopinDialogBindingBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.DialogType
import com.airbnb.paris.extensions.style

/**
 * Every setting lives in the arguments rather than in constructor parameters, so the same values
 * are read again whenever the view is created.
 */
class PopinDialogFragment : BaseDialogFragment<PopinDialogBindingBase>() {

    /**
     * These stay null until onCreateView unpacks the callbacks, so a dismissal that happens before
     * the view exists calls nothing.
     */
    private var onDismissCallback: (() -> Unit)? = null
    private var onPrimaryCallback: ((Boolean) -> Unit)? = null
    private var onSecondaryCallback: ((Boolean) -> Unit)? = null

    /**
     * Used when there is no background: the dialog can't be cancelled by back or by an outside
     * tap, and the body text becomes white and centred over a transparent content area.
     */
    private fun applyTransparentStyle(binding: PopinDialogBindingBase) {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.contentLayout.setBackgroundColor(
            resources.getColor(
                R.color.transparent,
                resources.newTheme()
            )
        )
        binding.footerLayout.setPadding(0, 0, 0, 0)
        binding.bodyText.gravity = Gravity.CENTER_HORIZONTAL
        binding.bodyText.style(R.style.PluxeeTheme_TextViewStyle_PrimaryBody)
        // The color is set after style() so that a text color coming from the style cannot replace
        // the white.
        binding.bodyText.setTextColor(resources.getColor(R.color.white, resources.newTheme()))
    }

    /**
     * The result is always true here; the Boolean parameter of the callback never receives false
     * from this class.
     */
    private fun onPrimaryClick(view: View) {
        onPrimaryCallback?.invoke(true)
        dismissAllowingStateLoss()
    }

    private fun onSecondaryClick(view: View) {
        onSecondaryCallback?.invoke(true)
        dismissAllowingStateLoss()
    }

    /**
     * The tappable close icon and footer replace cancel-on-touch as the way out, and the body text
     * is drawn on white.
     */
    private fun setupCloseLayout(binding: PopinDialogBindingBase) {
        binding.closeIconLayout.visibility = View.VISIBLE
        binding.closeIconLayout.setOnClickListener(::onCloseIconClick)
        binding.footerLayout.setOnClickListener(::onMessageClick)
        binding.contentLayout.setBackgroundColor(
            resources.getColor(
                R.color.white,
                resources.newTheme()
            )
        )
        binding.bodyText.style(R.style.PluxeeTheme_TextViewStyle_PrimaryBody_Medium)
        binding.bodyText.gravity = Gravity.FILL_HORIZONTAL
    }

    private fun onCloseIconClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onMessageClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Supplies the generated binding's inflate function, which the base class uses to create the
     * binding.
     */
    override fun getBindingInflater(): (
    LayoutInflater,
    ViewGroup?,
    Boolean
    ) -> PopinDialogBindingBase {
        return PopinDialogBindingBase::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isFullscreen = arguments?.getBoolean("isFullscreen") == true
        // setStyle only affects the dialog if it is called before the dialog is created, which is
        // why it happens in onCreate and not in onCreateView.
        this.setStyle(
            DialogFragment.STYLE_NORMAL,
            if (isFullscreen) {
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen
            } else {
                R.style.PluxeeTheme_Dialog
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns no view when the base call has left the binding null.
        val binding = binding ?: return null
        val arguments = arguments
        if (arguments != null) {
            @Suppress("DEPRECATION")
            val callbacks = arguments.getSerializable("callbacks") as? PopinCallbacks
            callbacks?.let {
                this.onDismissCallback = it.onDismiss
                this.onPrimaryCallback = it.onPrimaryResult
                this.onSecondaryCallback = it.onSecondaryResult
            }

            // Dismiss automatically after the given duration while resumed
            val duration = arguments.getLong("duration")
            // A value of 0 means no timer. This is what createPopin stores, while
            // createStatusPopin stores 4000.
            if (duration > 0) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The block restarts on every resume, so the delay starts over from zero. For
                    // example, if the popup is paused 3 s into a 4000 ms timer, it still waits a
                    // full 4 s after it is resumed.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        val duration = arguments.getLong("duration")
                        delay(duration)
                        dismissAllowingStateLoss()
                    }
                }
            }

            // A missing Int key reads as 0 and a missing String key as null, so each flag is true
            // only when a resource id or a non-blank string was supplied.
            binding.setShowTertiary(arguments.getInt("title") != 0 ||
                !arguments.getString("titleRes").isNullOrBlank())
            binding.setShowAction(arguments.getInt("topTitle") != 0 ||
                !arguments.getString("topTitle").isNullOrBlank())
            binding.setShowBody(arguments.getInt("messageRes") != 0 ||
                !arguments.getString("message").isNullOrBlank())
            binding.setShowPrimaryButton(arguments.getInt("buttonTextRes") != 0)
            // The title flag depends on secondaryButtonRes, the same key that fills titleText and
            // gets the secondary click listener.
            binding.setShowTitle(arguments.getInt("secondaryButtonRes") != 0)
            binding.setShowIcon(arguments.getInt("topDrawableRes") != 0)
            binding.setShowSecondary(arguments.getInt("secondaryMessageRes") != 0 ||
                !arguments.getString("secondaryMessage").isNullOrBlank())

            arguments.getString("topTitle")?.let {
                if (it.isNotEmpty()) {
                    binding.actionText.text = arguments.getString("topTitle")
                }
            }

            arguments.getInt("topDrawableRes").let {
                if (it != 0) {
                    binding.icon.setImageResource(arguments.getInt("topDrawableRes"))
                }
            }

            // Each int resource is applied before the matching string. If both are present the
            // non-blank string wins, for example title id plus titleRes "Hi" shows "Hi".
            arguments.getInt("title").let {
                if (it != 0) {
                    binding.tertiaryText.setText(arguments.getInt("title"))
                }
            }

            arguments.getString("titleRes")?.let {
                if (it.isNotBlank()) {
                    binding.tertiaryText.text = arguments.getString("titleRes")
                }
            }

            arguments.getInt("messageRes").let {
                if (it != 0) {
                    binding.bodyText.setText(arguments.getInt("messageRes"))
                }
            }

            arguments.getString("message")?.let {
                if (it.isNotBlank()) {
                    binding.bodyText.text = arguments.getString("message")
                }
            }

            arguments.getInt("buttonTextRes").let {
                if (it != 0) {
                    binding.primaryButton.setText(arguments.getInt("buttonTextRes"))
                }
            }

            arguments.getInt("secondaryButtonRes").let {
                if (it != 0) {
                    binding.titleText.setText(arguments.getInt("secondaryButtonRes"))
                }
            }

            arguments.getInt("secondaryMessageRes").let {
                if (it != 0) {
                    binding.secondaryText.setText(arguments.getInt("secondaryMessageRes"))
                }
            }

            arguments.getString("secondaryMessage")?.let {
                if (it.isNotBlank()) {
                    binding.secondaryText.text = arguments.getString("secondaryMessage")
                }
            }

            // This must run after the body text is set, because it parses whatever text is already
            // there. autoLinkMask is cleared first so that autolinking does not re-scan the text
            // and replace the spans the parser built.
            if (arguments.getBoolean("isHtml", false)) {
                binding.bodyText.autoLinkMask = 0
                binding.bodyText.text = Html.fromHtml(
                    binding.bodyText.text.toString(),
                    Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY
                )
            }

            // With a background, the close icon is shown and the popin is dismissed by tapping it
            val hasBackground = arguments.getBoolean("hasBackgroundBool")
            // The two branches set different body gravity, and the isMessageCentered check below
            // runs afterwards so that it can override either one.
            if (hasBackground) {
                setupCloseLayout(binding)
            } else {
                applyTransparentStyle(binding)
            }

            if (arguments.getBoolean("isMessageCentered")) {
                binding.bodyText.gravity = Gravity.CENTER_HORIZONTAL
            }

            if (arguments.getBoolean("isFullscreen")) {
                binding.footerLayout.setPadding(0, 0, 0, 0)
                // layoutParams may still be null before the view is attached, in which case only
                // the padding change takes effect.
                binding.contentLayout.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // These listeners are attached even when the button flags are false.
        binding.primaryButton.setOnClickListener(::onPrimaryClick)
        binding.titleText.setOnClickListener(::onSecondaryClick)

        return binding.root
    }

    /**
     * The callback runs before super so it fires while the fragment is still being dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * Null arguments are turned into "" or 0 or false, so the Bundle never holds nulls. For
         * example, message "Saved" with buttonTextRes set shows a body and a primary button, with
         * no tertiary text because "titleRes" is blank.
         */
        fun createPopin(
            title: String? = "",
            message: String? = "",
            topTitle: String? = "",
            secondaryMessage: String? = "",
            isMessageCentered: Boolean = false,
            isFullScreen: Boolean? = false,
            @StringRes
            buttonTextRes: Int? = 0,
            hasBackgroundBool: Boolean? = false,
            @DrawableRes
            topDrawableRes: Int? = 0,
            @StringRes
            secondaryButtonRes: Int? = 0,
            onPrimaryResult: ((confirm: Boolean) -> Unit)? = null,
            onSecondaryResult: ((confirm: Boolean) -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
        ): PopinDialogFragment {
            val fragment = PopinDialogFragment()

            fragment.arguments = Bundle().apply {
                putSerializable(
                    "callbacks",
                    PopinCallbacks(
                        onPrimaryResult = onPrimaryResult,
                        onSecondaryResult = onSecondaryResult,
                        onDismiss = onDismiss
                    )
                )
                putBoolean("isMessageCentered", isMessageCentered)
                // The duration is fixed at 0, so popups built here never dismiss themselves.
                putLong("duration", 0L)
                putInt("buttonTextRes", buttonTextRes ?: 0)
                putString("topTitle", topTitle ?: "")
                // The title string is stored under the "titleRes" key, which is the key the view
                // code reads into tertiaryText.
                putString("titleRes", title ?: "")
                putInt("topDrawableRes", topDrawableRes ?: 0)
                putString("message", message ?: "")
                putBoolean("isFullscreen", isFullScreen ?: false)
                putBoolean("hasBackgroundBool", hasBackgroundBool ?: false)
                putInt("secondaryButtonRes", secondaryButtonRes ?: 0)
                putString("secondaryMessage", secondaryMessage ?: "")
            }

            return fragment
        }

        /**
         * Builds a transparent status message that is not cancellable, with an icon and an
         * optional HTML body. Because no button text is given and there is no close layout, the
         * timer is what closes it from the UI.
         */
        fun createStatusPopin(
            dialogType: DialogType,
            message: String? = null,
            isHtml: Boolean = false,
            onDismiss: (() -> Unit)? = null,
        ): PopinDialogFragment {
            return PopinDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "callbacks",
                        PopinCallbacks(onDismiss = onDismiss)
                    )
                    putBoolean("hasBackgroundBool", false)
                    putString("message", message ?: "")
                    putBoolean("isHtml", isHtml)
                    // The timer is 4000 ms, counted again from each resume.
                    putLong("duration", 4000L)
                    putInt(
                        "topDrawableRes",
                        when (dialogType) {
                            DialogType.SUCCESS -> R.drawable.new_ic_check_circle
                            else -> R.drawable.new_ic_error_circle_full
                        }
                    )
                }
            }
        }

    }
}
