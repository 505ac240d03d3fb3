/*
 * Hosts the first card registration flow. It supplies its layout and binding inflater through the
 * base activity's hooks, and once the base onCreate has run it configures the shared toolbar.
 */
package com.brisavik.prinefen.firstCardRegistration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import app.binding.FirstCardRegistrationBinding
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity

class FirstCardRegistrationActivity : BaseBrisavikActivity<FirstCardRegistrationBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_first_card_registration
    override fun getBindingInflater(): (LayoutInflater) -> FirstCardRegistrationBinding = FirstCardRegistrationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null-checked chain skips configuration if the binding or its toolbar is absent.
        binding?.commonToolbar?.root?.run {
            configure(false)
        }
    }
}
