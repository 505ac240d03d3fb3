package com.brisavik.prinefen.models

import model2.ProtectionLevel

/**
 * Customization of the app for a customer program, e.g. whether the news
 * and donations are enabled on the home page.
 *
 */
class CustomerCustomization(val companyLogoUrl : String? = null,
                            private val mPhonePath : String? = null,
                            val phoneNumber : String? = null,
                            val emailAddress : String? = null,
                            val code : ProtectionLevel? = null,
                            private val mHasGameAccess : Boolean = false,
                            val assistanceHours : String? = null,
                            private val mHasGoodDeals : Boolean = false,
                            private val mBlogUrl: String? = null,
                            val services: List<ConsumerService>? = null,
                            val isNewsEnabled: Boolean = true,
                            val isDonationsEnabled: Boolean = true)
