/*
 * Hosts a card 3-D Secure step in the base web view, loading the intent's URL and watching
 * redirects for known payment return addresses. Success, accept and pending returns open the
 * top-up guide; decline, error and cancel returns set a custom result code; both kinds then close
 * the activity. Null and other URLs go to the base class. Back presses step through web history
 * first, then return to the main screen.
 */
package com.brisavik.prinefen.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import app.binding.WebviewBinding
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.topup.presentation.activities.GuideTopUpActivity
import webview.BaseWebViewActivity

class ThreeDsSecureActivity : BaseWebViewActivity() {
  override fun getBindingInflater(): (LayoutInflater) -> WebviewBinding = WebviewBinding::inflate

  override fun shouldShowBackButton(): Boolean =
    true

  /**
   * A missing extra loads an empty URL rather than failing.
   */
  override fun getWebViewUrl(): String =
    intent.getStringExtra("EXTRA_WEB_VIEW_URL") ?: ""

  override fun handleRedirectUrl(url: String?): Boolean {
    // Checks run in this order with substring matching, so the first listed address found anywhere
    // in the URL decides the branch.
    when {
      url == null -> return super.handleRedirectUrl(null)
      url.contains(REDIRECT_URL_SUCCESS) -> {
        Intent(this, GuideTopUpActivity::class.java)
          .apply {
            putExtra("EXTRA_PENDING", "EXTRA_PENDING")
          }
          .let { startActivity(it) }
      }
      url.contains(REDIRECT_URL_ACCEPT) -> {
        Intent(this, GuideTopUpActivity::class.java)
          .apply {
            putExtra("EXTRA_PENDING", "EXTRA_PENDING")
          }
          .let { startActivity(it) }
      }
      url.contains(REDIRECT_URL_DECLINE) -> setResult(RESULT_DECLINED)
      url.contains(REDIRECT_URL_PENDING) -> {
        Intent(this, GuideTopUpActivity::class.java)
          .apply {
            putExtra("EXTRA_PENDING", "EXTRA_PENDING")
          }
          .let { startActivity(it) }
      }
      url.contains(REDIRECT_URL_ERROR) -> setResult(RESULT_ERROR)
      url.contains(REDIRECT_URL_CANCEL) -> setResult(RESULT_CANCELCED)
      else -> return super.handleRedirectUrl(url)
    }

    // Reached only from the matched branches; returning true reports the redirect as handled here.
    finish()

    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Handle back presses
    onBackPressedDispatcher.addCallback(this) {
        if (binding?.webView?.canGoBack() == true) {
          binding?.webView?.goBack()
        } else {
          // With no web history left, brings the main screen forward with CLEAR_TOP so activities
          // above it are removed, passing the CARD_EXTRA redirection extra.
          startActivity(
            Intent(this@ThreeDsSecureActivity, MainActivity::class.java)
              .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
              .putExtra("EXTRA_REDIRECTION_INTENT", "CARD_EXTRA")
          )
          finish()
        }
      }
  }

  companion object {
    const val REDIRECT_URL_SUCCESS = "https://stage-secure-gateway.hipay-tpp.com/provider/directlink/success"
    private const val REDIRECT_URL_ACCEPT = "https://payment-return.example/accept"
    private const val REDIRECT_URL_DECLINE = "https://payment-return.example/decline"
    private const val REDIRECT_URL_PENDING = "https://payment-return.example/pending"
    private const val REDIRECT_URL_ERROR = "https://payment-return.example/exception"
    private const val REDIRECT_URL_CANCEL = "https://payment-return.example/cancel"

    /**
     * Custom result codes for the caller; they differ from the platform's RESULT_OK and
     * RESULT_CANCELED values.
     */
    const val RESULT_DECLINED = 10
    const val RESULT_CANCELCED = 20
    const val RESULT_ERROR = 30
  }
}
