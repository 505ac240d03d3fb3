package webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebviewBinding
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.guerdons.prinefen.R

/**
 * Loads getWebViewUrl in the screen's WebView; each page the WebView is about to open goes to
 * handleRedirectUrl first, so subclasses can end the flow on their return URLs.
 */
abstract class BaseWebViewActivity : BaseBrisavikActivity<WebviewBinding>() {

    abstract fun shouldShowBackButton(): Boolean

    abstract fun getWebViewUrl(): String

    /**
     * Returns true when the URL was handled here; false lets the WebView load it.
     */
    open fun handleRedirectUrl(url: String?): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_webview

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldShowBackButton()) {
            // The title comes from the starting intent's EXTRA_TITLE and is null when none was
            // passed. The toolbar is set up only for screens that show a back button.
            setToolbarAsSecondary(intent.getStringExtra("EXTRA_TITLE"))
        }
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // A true answer from handleRedirectUrl stops the WebView from loading the URL. A
                // request without a URL reaches handleRedirectUrl as null.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    handleRedirectUrl(request.url?.toString())

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    // The bar stays visible from the start of each page until its onPageFinished.
                    binding?.progressBar?.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    binding?.progressBar?.visibility = View.GONE
                }
            }
            // The client is set first, so the first page's start and finish already reach it.
            loadUrl(getWebViewUrl())
        }
    }
}
