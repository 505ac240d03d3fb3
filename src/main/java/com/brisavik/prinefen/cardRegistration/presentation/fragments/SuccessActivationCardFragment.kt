/*
 * Shows a full-screen, non-cancelable dialog that hosts the Compose card activation success
 * screen. The binding's composeView receives that screen in onViewCreated, and the screen's action
 * closes the dialog and then runs the callback passed to the constructor.
 */
package com.brisavik.prinefen.cardRegistration.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.SuccessActivationCardBinding as FragmentSuccessActivationCardBinding
import app.cardactivation.screen.CardActivationSuccessScreen
import com.brisavik.prinefen.cardActivation.presentation.viewModel.CardActivationViewModel
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment

/**
 * The dismiss callback defaults to a no-op, so when the system re-creates this fragment from saved
 * state its dismiss action only closes the dialog.
 */
class SuccessActivationCardFragment(val onDismissClick: () -> Unit = {}): BaseDialogFragment<FragmentSuccessActivationCardBinding>() {

    lateinit var viewModel: CardActivationViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessActivationCardBinding = FragmentSuccessActivationCardBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the light, title-less
        // full-screen theme takes effect.
        setStyle(STYLE_NORMAL,android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the screen's action is the
        // only way out.
        dialog?.setCancelable(false)
        binding?.composeView?.apply {
            // Keeps the composition alive until the lifecycle owner of the view tree is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CardActivationSuccessScreen {
                    // The dialog is dismissed first, so the caller's callback runs while the
                    // dialog is already closing.
                    dialog?.dismiss()
                    onDismissClick.invoke()
                }
            }
        }
    }

    companion object
}
