/*
 * Confirmation screen for marking a card as favorite. The checkbox enables or disables the
 * validate button. Validate reads the card id from the launching intent, starts an IO coroutine
 * that sets the favorite flag, and closes the screen. Refuse only closes it.
 */
package com.brisavik.prinefen.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.coroutineScope
import com.guerdons.prinefen.R
import app.binding.PayFavoritesBinding as ActivityBrisavikPayFavoritesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValidateBrisavikPayfavoritesActivity : BaseBrisavikActivity<ActivityBrisavikPayFavoritesBinding>() {
    private fun bindListeners() {
        // Only this listener changes the validate button's enabled state; until the box is first
        // toggled, the state comes from the layout.
        binding?.checkbox?.setOnCheckedChangeListener { _, isChecked ->
            updateButtonEnabled(isChecked)
        }

        binding?.validateButton?.setOnClickListener {
            onValidateClick()
        }

        binding?.refuseButton?.setOnClickListener {
            onCloseClick()
        }
    }

    private fun updateButtonEnabled(enabled: Boolean) {
        binding?.validateButton?.isEnabled = enabled
    }

    private fun onValidateClick() {
        onValidateButtonClick()
    }

    private fun onCloseClick() {
        finish()
    }

    private fun onValidateButtonClick() {
        // If the extra is missing, the id is null and is passed on to setCardAsFavorite unchanged.
        val cardId = intent.getStringExtra("EXTRA_CARD_INTERNAL_FAVORITE_ID")
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            mSessionManager.setCardAsFavorite(cardId, true)
        }
        // finish() runs right after the launch, without waiting for the favorite write to
        // complete.
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_brisavik_pay_favorites

    override fun getBindingInflater(): (LayoutInflater) -> ActivityBrisavikPayFavoritesBinding = { ActivityBrisavikPayFavoritesBinding.inflate(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
    }
}
