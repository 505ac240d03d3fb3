/*
 * Shows the selected card's company panel by rendering a Compose screen inside the fragment's
 * view-binding layout. Each emission of the view model's card item flow replaces the compose
 * view's content. That content fades and expands in when the emitted card is non-null. It draws a
 * personalization image read from the app's assets, alongside the card name. If no image can be
 * loaded, the animated area stays empty.
 */
package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.guerdons.prinefen.R
import com.brisavik.prinefen.cardDetails.presentation.viewmodels.CardDetailViewModel
import app.binding.CardDetailsCompanyBinding as FragmentCardDetailsCompanyBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.IOException
import dashboard.ui.DashboardCompanyScreen

class CardDetailsCompanyFragment : BaseBrisavikFragment<FragmentCardDetailsCompanyBinding>() {

    override fun getLayoutResId() = R.layout.fragment_card_details_company
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCardDetailsCompanyBinding {
        return FragmentCardDetailsCompanyBinding::inflate
    }

    lateinit var viewModel: CardDetailViewModel

    /**
     * Runs for every emission until the given scope is cancelled. When the binding or its compose
     * view is null, that emission is skipped, and the next emission rebuilds the content.
     */
    override fun initObservable(scope: CoroutineScope) {
        viewModel.getCardItemFlow().onEach { account ->
            binding?.companyComposeView?.let { composeView ->
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // The visibility check and the image name come from the outer emission that
                // triggered this call. The name shown comes from a second, Compose-side collection
                // of the same flow.
                composeView.setContent {
                    val state by viewModel.getCardItemFlow().collectAsState()
                    // With a null card the block is not shown; the 300 ms fade and the vertical
                    // shrink only play when a visible card becomes null.
                    AnimatedVisibility(
                        visible = account != null,
                        enter = fadeIn(
                            animationSpec = tween(300),
                            initialAlpha = 0f
                        ) + expandVertically(),
                        exit = fadeOut(animationSpec = tween(300)) + shrinkVertically()
                    ) {
                        val context = requireContext()
                        // A null result, such as a missing asset or a null image name, renders
                        // nothing, not even the name text.
                        loadPersonalizationPainter(context, account?.personalizationImage)?.let {
                            DashboardCompanyScreen(
                                it,
                                state?.name.orEmpty(),
                            )
                        }
                    }
                }
            }
        }.launchIn(scope)
    }

    /**
     * Builds the asset path from the name, so a name of "gold" opens personalization/gold.png. It
     * decodes the file to an ARGB_8888 bitmap and wraps it for Compose. A null name, or a stream
     * the decoder cannot read, returns null.
     */
    private fun loadPersonalizationPainter(context: Context, name: String?): ImageBitmap? {
        return name?.let { name ->
            try {
                val inputStream = context.assets.open("personalization/$name.png")
                inputStream.use {
                    val bitmap = BitmapFactory.decodeStream(
                        it, null, BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }
                    )
                    it.close()
                    bitmap?.asImageBitmap()
                }
            } catch (e: IOException) {
                // A missing or unreadable asset is printed and turned into null, so callers only
                // ever see null for a failure.
                e.printStackTrace()
                null
            }
        }
    }
}
