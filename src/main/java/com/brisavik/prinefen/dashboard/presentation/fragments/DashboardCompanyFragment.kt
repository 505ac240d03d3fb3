/*
 * Shows the company's logo and name in a Compose view inside a view-based fragment. Each value
 * from the view model's companyInfo flow replaces the view's content. A non-null value animates in
 * a screen whose logo is decoded from a PNG in the app's assets, and null animates it out. If the
 * image cannot be opened or decoded, the animated block draws nothing.
 */
package com.brisavik.prinefen.dashboard.presentation.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.guerdons.prinefen.R
import com.brisavik.prinefen.dashboard.presentation.viewmodels.DashboardViewModel
import app.binding.DashboardCompanyBinding as FragmentDashboardCompanyBinding
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dashboard.ui.DashboardCompanyScreen

class DashboardCompanyFragment : BaseBrisavikFragment<FragmentDashboardCompanyBinding>() {

    lateinit var viewModel: DashboardViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_dashboard_company

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDashboardCompanyBinding {
        return FragmentDashboardCompanyBinding::inflate
    }

    override fun initObservable(scope: CoroutineScope) {

        viewModel.companyInfo.onEach {
            binding?.composeView?.apply {
                // The composition is disposed when the lifecycle owner of the view tree is
                // destroyed, so it ends with the fragment's view rather than with the fragment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {

                    // Both directions use a 300 ms fade combined with a vertical slide, and
                    // visibility depends only on whether the current value is null.
                    AnimatedVisibility(
                        visible = it != null,
                        enter = fadeIn(animationSpec = tween(300)) + slideInVertically(),
                        exit = fadeOut(animationSpec = tween(300)) + slideOutVertically()
                    ) {
                        // With no usable image the block returns early and draws nothing even
                        // though it is marked visible, so the company name is not shown either.
                        val bitmap: ImageBitmap = loadPersonalizationImage(
                            requireContext(),
                            it?.personalizationImage
                        ) ?: return@AnimatedVisibility
                        DashboardCompanyScreen(
                            logo = bitmap,
                            company = it?.name ?: ""
                        )
                    }
                }
            }
        }
            .launchIn(scope)

    }

    /**
     * For example, assetName "logo_a" opens personalization/logo_a.png. A null name returns null
     * without touching the assets. A missing file or a failed decode is caught, its stack trace is
     * printed, and the result is also null.
     */
    private fun loadPersonalizationImage(context: Context, assetName: String?): ImageBitmap? {
        if (assetName == null) {
            return null
        }

        return try {
            context.assets.open("personalization/$assetName.png").use { inputStream ->
                val options = BitmapFactory.Options()
                // ARGB_8888 keeps an alpha channel, so transparent pixels in the logo survive
                // decoding.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                inputStream.close()

                if (bitmap != null) {
                    bitmap.asImageBitmap()
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
