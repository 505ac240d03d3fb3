/*
 * Shows a full-screen end-of-service popup as a dialog fragment whose content is drawn by the
 * GalmeRen composable. create packs the title, text, logo asset name, redirect and tracking tags
 * into the arguments, and the lifecycle methods read them back under the same keys. onResume sends
 * the page event. onViewCreated builds the composable, passing a logo decoded from the app's
 * assets and click handlers. A click on the link first tracks the CTA tag. It then opens an https
 * redirect in a Custom Tab and any other string as a deeplink.
 */
package app.galmeren

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.galmeren.ui.GalmeRen
import app.util.ExternalIntents
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.presentation.fragments.BaseDialogFragment
import app.binding.EndDialogPopinBinding as EndDialogFragmentPopinBinding
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

class GalmeRenFragment : BaseDialogFragment<EndDialogFragmentPopinBinding>() {

    companion object {
        /**
         * The values go into the arguments Bundle, so they survive fragment recreation. imageURL
         * is used as an asset file name under endOfService, not fetched over the network.
         */
        fun create(title: String,
                   text: String,
                   imageURL: String?,
                   isFullCheckOut: Boolean,
                   redirect: String,
                   eventScreenTag: String?,
                   eventCtaTag: String?): GalmeRenFragment {
            return GalmeRenFragment().apply {
                val bundle = Bundle()
                bundle.putString("EXTRA_END_POPIN_TITLE", title)
                bundle.putString("EXTRA_END_POPIN_TEXT", text)
                bundle.putString("EXTRA_END_POPIN_LOGO", imageURL)
                bundle.putString("EXTRA_END_POPIN_REDIRECT", redirect)
                bundle.putBoolean("EXTRA_END_POPIN_IS_BLOCKING", isFullCheckOut)
                bundle.putString("EXTRA_END_POPIN_SCREEN_TAG", eventScreenTag)
                bundle.putString("EXTRA_END_POPIN_CTA_TAG", eventCtaTag)
                arguments = bundle
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> EndDialogFragmentPopinBinding {
        return EndDialogFragmentPopinBinding::inflate
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED; the result is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ -> }

    // DIALOG SETUP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created in onCreateDialog, or
        // it has no effect.
        setStyle(STYLE_NORMAL, R.style.PluxeeTheme_Dialog_Fullscreen)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the Custom Tab or a deeplink sends the page
        // event again; nothing is sent without a screen tag.
        arguments?.let {
            it.getString("EXTRA_END_POPIN_SCREEN_TAG")?.let { event ->
                baseFragmentViewModel.trackPage(activity, event)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close the dialog, so onTapClose is the only way to
        // dismiss it.
        dialog?.setCancelable(false)

        val title = arguments?.getString("EXTRA_END_POPIN_TITLE")
        val text = arguments?.getString("EXTRA_END_POPIN_TEXT")
        val logo = arguments?.getString("EXTRA_END_POPIN_LOGO")
        val link = arguments?.getString("EXTRA_END_POPIN_REDIRECT")
        // Falls back to false both when the key is absent and when there are no arguments at all.
        val isBlocking = arguments?.getBoolean("EXTRA_END_POPIN_IS_BLOCKING", false) ?: false

        binding?.endOfServiceComposeView?.apply {
            // Disposes the composition with the view's lifecycle, which can end before the
            // fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Missing title or text show as empty strings. The link is flagged as a link only
                // when it passes isHttpsUrl. A null redirect falls back to a fixed non-https
                // string, which openLink routes to the deeplink branch.
                GalmeRen(
                    title = title ?: "",
                    desc =  text ?: "",
                    logo = logo?.loadEndOfServiceImage(requireContext()),
                    isFullCheckOut = isBlocking,
                    isLink = link?.checkUrl() ?: false,
                    onClickedLink = { link?.openLink() ?: "com.pluxeegroup.consumers.global".openLink() },
                    onTapClose = { dialog?.dismiss() }
                )
            }
        }

    }

    // PRIVATE UTILS
    private fun String.checkUrl() =
        this.isHttpsUrl()

    /**
     * A null name yields a null image, so the composable gets no logo.
     */
    private fun String?.loadEndOfServiceImage(context: Context): ImageBitmap? {
        return this?.loadImageAsset(context)
    }

    /**
     * Tracks the CTA tag before routing, so the click is counted even when nothing can be opened.
     */
    private fun String.openLink() {
        arguments?.let {
            it.getString("EXTRA_END_POPIN_CTA_TAG")?.let { event ->
                baseFragmentViewModel.trackButtonClick(event)
            }
        }

        // Does nothing when the fragment is detached, since requireContext would throw.
        if (context != null) {
            if (this.isHttpsUrl()) {
                if (activity != null) {
                    val intent = CustomTabsIntent.Builder().build()
                    intent.intent.data = Uri.parse(this)
                    // The URI is set as data on the Custom Tab intent, which is started through
                    // resultLauncher rather than startActivity.
                    resultLauncher.launch(intent.intent)
                }
            } else {
                ExternalIntents.openDeeplink(requireContext(), this)
            }
        }
    }

    /**
     * Both checks must pass. URL() throws MalformedURLException for text without a known protocol,
     * and that gives false. The regex then requires https followed by only letters, digits, dots
     * and hyphens in the host, an optional numeric port and an optional path. A string with an @
     * before the host is valid for URL but fails the regex.
     */
    private fun String.isHttpsUrl(): Boolean {
        return try {
            val url = URL(this)
            val pattern = "^https://[a-zA-Z0-9.-]+(:[0-9]+)?(/.*)?\$"
            val regex = Pattern.CASE_INSENSITIVE
            val matcher = Pattern.compile(pattern, regex).matcher(this)
            return matcher.matches() && url.protocol == "https"
        } catch (e: MalformedURLException) {
            false
        }
    }
    
    /**
     * Reads assets/endOfService/<name>.png. An IOException such as a missing asset is logged and
     * gives null, and so does a stream that BitmapFactory cannot decode.
     */
    private fun String.loadImageAsset(context: Context): ImageBitmap? {
        var imageBitmap: ImageBitmap? = null
        try {
            context.assets.open("endOfService/$this.png").use { ims ->
                val options = BitmapFactory.Options()
                // ARGB_8888 keeps the alpha channel of the PNG.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val bitmap = BitmapFactory.decodeStream(ims, null, options)
                ims.close()
                imageBitmap = bitmap?.asImageBitmap()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imageBitmap
    }
    
}
