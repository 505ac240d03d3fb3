/*
 * Shows a document in the base web view by passing the intent's file URL, percent-encoded, as the
 * url parameter of an embedded online viewer; a back button is shown.
 */
package com.brisavik.prinefen.activities

import android.net.Uri
import android.view.LayoutInflater
import app.binding.WebviewBinding
import java.util.Locale
import webview.BaseWebViewActivity

class PdfWebViewActivity : BaseWebViewActivity() {

    override fun getBindingInflater(): (LayoutInflater) -> WebviewBinding = WebviewBinding::inflate

    override fun shouldShowBackButton(): Boolean = true

    override fun getWebViewUrl(): String {
        val fileURL = intent.getStringExtra("EXTRA_FILE_URL")
        // The locale has no effect here, since the only placeholder is a %s string.
        return String.format(Locale.FRANCE, FORMAT_URL_ARG, Uri.encode(fileURL))
    }

    companion object {
        private const val FORMAT_URL_ARG = "https://drive.google.com/viewerng/viewer?embedded=true&url=%s"
    }
}
