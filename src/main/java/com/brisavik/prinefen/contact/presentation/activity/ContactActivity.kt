package com.brisavik.prinefen.contact.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ContactBinding
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.guerdons.prinefen.R

/**
 * Ways to reach customer support: the phone line, e-mail and the service for deaf and
 * hard-of-hearing users.
 */
class ContactActivity : BaseBrisavikActivity<ContactBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_contact

    override fun getBindingInflater(): (LayoutInflater) -> ContactBinding = ContactBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(getString(R.string.contact_title))
        // A support form that sends the user here names its subject in the extras; it goes with
        // the contact form's event.
        intent.extras?.let { baseViewModel.trackEvent(R.string.tag_pluxee_contact_form, it) }

        // The number and the address come from the layout's own texts.
        binding?.contactByPhoneButton?.setOnClickListener {
            // The displayed text goes into the URI as is, so the layout text must be a dialable
            // number. ACTION_DIAL only fills in the dialer and needs no call permission.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding?.contactByPhoneNumber?.text)))
        }
        binding?.contactByMail?.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the choice to mail apps. The layout text must
            // be a bare address.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + binding?.contactByMail?.text)))
        }
        binding?.contactBySourdlineButton?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_sourdline_url))))
        }
    }
}
