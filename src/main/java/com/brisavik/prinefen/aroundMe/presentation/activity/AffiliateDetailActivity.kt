/*
 * Shows the details of one affiliate merchant, looked up by the "EXTRA_AFFILIATE_ID" intent extra.
 * onCreate reads the extras, starts collecting the view model's details flow and then asks the
 * view model to fetch the merchant. The first non-null result either stores the Merchant and fills
 * the views in updateUi, or shows a TaskError. The click listeners read the stored merchant to
 * track an event and launch dialer, browser, map or support-form intents.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.binding.AroundMeDetailBinding as ActivityAroundMeDetailBinding
import app.merchant.model.Merchant
import app.util.ExternalIntents
import logging.Logger
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMeDetailsViewModel
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew
import app.base2.ImageLoader
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Gets its layout and binding from BaseBrisavikActivity through getLayoutId and
 * getBindingInflater, and uses the base class's binding, progress and tracking helpers.
 */
class AffiliateDetailActivity :

    BaseBrisavikActivity<ActivityAroundMeDetailBinding>() {

    /**
     * Set only by the details collector in setListeners; it stays null until a Merchant arrives,
     * and updateUi uses it to choose between the filled and empty layouts.
     */
    private var merchant: Merchant? = null
    private var cardInternalId: String? = null
    private var isProblemReport : Boolean = false
    lateinit var viewModel: AroundMeDetailsViewModel
    /**
     * A null ID does nothing, so no progress indicator appears and no fetch is made.
     */
    private fun loadAffiliate(input: String?) {
        input?.let {
            showProgress(true)
            viewModel.fetchAffiliateDetails(it)
        }

    }

    /**
     * Must run before loadAffiliate, because the collector is launched here and the fetch is
     * requested after it.
     */
    private fun setListeners() {
        lifecycleScope.launch {
            // filterNotNull skips the empty state and take(1) ends collection after the first real
            // result, so later emissions from the flow are ignored for the life of this activity.
            viewModel.detailsStateFlow.filterNotNull().take(1).collect { result ->
                when(result){
                    is Merchant -> {
                        this@AffiliateDetailActivity.merchant = result
                        updateUi()
                    }
                    is TaskError -> {
                        showProgress(false)
                        // The error is shown only when the base class no longer reports loading
                        // and no merchant has been stored.
                        if(isLoading().not() && merchant == null)
                        {
                            binding?.progressBar?.visibility = View.GONE
                            showTaskError(result)
                        }
                    }
                    else -> Logger.log("FLOW UNKNOWN STATE")
                }
            }
        }

        binding?.phone?.setOnClickListener { onPhoneClick() }
        binding?.websiteText?.setOnClickListener { onWebsiteClick() }
        binding?.addressLine1?.setOnClickListener { onAddressClick() }
        binding?.addressLine2?.setOnClickListener { onMapClick() }
        binding?.problemButton?.setOnClickListener { onProblemClick() }
    }

    private fun onPhoneClick() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_affiliate_call)
        ExternalIntents.dial(this, merchant!!.getDistrictText())
    }

    private fun onWebsiteClick() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_affiliate_website)
        ExternalIntents.openWebsite(this, merchant!!.getPhoneText())
    }

    private fun onAddressClick() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_affiliate_address)
        ExternalIntents.openMap(this, merchant!!.getLatitude(), merchant!!.getLongitude())
    }
    private fun onMapClick() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_affiliate_address)
        ExternalIntents.openMap(this, merchant!!.getLatitude(), merchant!!.getLongitude())
    }

    private fun onProblemClick() {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_affiliate_problem)
        //open activity
        val intent = Intent(this, SupportFormActivityNew::class.java)
        intent.putExtra("EXTRA_AFFILIATE_ID", merchant?.getTitle())
        intent.putExtra("EXTRA_SUPPORT_CARD_PROBLEM", CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION)
        startActivity(intent)
    }

    /**
     * Writes the stored merchant into the views, or hides the content and shows the progress bar
     * while there is no merchant.
     */
    private fun updateUi() {
        showProgress(false)
        // Exits with no view changes while the base class still reports loading.
        if (isLoading()) {
            return
        }
        if (merchant != null) {
            // Each row shows only when its value is non-blank, so a value of "" or "  " hides both
            // the text and its icon.
            binding?.phone?.visibility = if (merchant?.getDistrictText().isNullOrBlank().not()) View.VISIBLE else View.GONE
            binding?.phoneIcon?.visibility = if (merchant?.getDistrictText().isNullOrBlank().not()) View.VISIBLE else View.GONE
            binding?.titleText?.visibility = if (merchant?.getBrandText().isNullOrBlank().not()) View.VISIBLE else View.GONE
            binding?.websiteText?.visibility = if (merchant?.getPhoneText().isNullOrBlank().not()) View.VISIBLE else View.GONE
            binding?.websiteIcon?.visibility = if (merchant?.getPhoneText().isNullOrBlank().not()) View.VISIBLE else View.GONE
            binding?.addressIcon?.visibility = if (merchant?.getFullAddress().isNullOrBlank().not()) View.VISIBLE else View.GONE
            binding?.addressLine1?.visibility = if (merchant?.getFullAddress().isNullOrBlank().not()) View.VISIBLE else View.GONE
            binding?.addressLine2?.visibility = if (merchant?.getPostalCityLine().isNullOrBlank().not()) View.VISIBLE else View.GONE
            // The problem button is shown whenever a merchant is present, whatever its other
            // fields hold.
            binding?.problemButton?.visibility = View.VISIBLE

            binding?.progressBar?.visibility = View.GONE
            // Fallback header background, used when neither the category nor the merchant supplies
            // a colour resource.
            var headerIcon = R.drawable.new_ic_category_background_color_caterer
            // A merchant with a category takes its icon and background from the category, and one
            // without takes them from its own resource getters.
            if (merchant!!.category != null) {
                binding?.header?.let {
                    ImageLoader.withActivity(this).load(merchant?.category?.getCategoryNoBackgroundIcon()).centerCrop().into(
                        it
                    )
                }
                binding?.header?.let {
                    headerIcon = merchant?.category?.getCategoryBackgroundColor()
                        ?: R.drawable.new_ic_category_background_color_caterer
                    it.background = ResourcesCompat.getDrawable(resources, headerIcon, null)
                }
            } else {
                binding?.header?.let {
                    ImageLoader.withActivity(this).load(merchant?.getCategoryIconRes()).centerCrop().into(
                        it
                    )
                }
                binding?.header?.let {
                    headerIcon = merchant?.getCategoryBackgroundColorRes()
                        ?: R.drawable.new_ic_category_background_color_caterer
                    it.background = ResourcesCompat.getDrawable(resources, headerIcon, null)
                }
            }
            // Each text is underlined over its full length, for example "Main St" gets a span from
            // 0 to 7 and is fully underlined. A null value skips the assignment and leaves the
            // view's previous text.
            merchant?.let { current ->
                var content = current.getDistrictText()
                if (content != null) {
                    val spannable = SpannableString(content)
                    spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
                    binding?.phone?.text = spannable
                }
                content = current.getPhoneText()
                if (content != null) {
                    val spannable = SpannableString(content)
                    spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
                    binding?.websiteText?.text = spannable
                }
                content = current.getFullAddress()
                if (content != null) {
                    val spannable = SpannableString(content)
                    spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
                    binding?.addressLine1?.text = spannable
                }
                content = current.getPostalCityLine()
                if (content != null) {
                    val spannable = SpannableString(content)
                    spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
                    binding?.addressLine2?.text = spannable
                }
            }
            binding?.titleText?.text = merchant?.getBrandText()

            // Disables the website view when its value is blank, so it ignores taps even if it is
            // still laid out.
            binding?.websiteText?.isEnabled = !merchant?.getPhoneText().isNullOrBlank()
        } else {
            binding?.header?.visibility = View.GONE
            binding?.titleText?.visibility = View.GONE
            binding?.phone?.visibility = View.GONE
            binding?.phoneIcon?.visibility = View.GONE
            binding?.websiteText?.visibility = View.GONE
            binding?.websiteIcon?.visibility = View.GONE
            binding?.addressIcon?.visibility = View.GONE
            binding?.addressLine1?.visibility = View.GONE
            binding?.addressLine2?.visibility = View.GONE
            binding?.problemButton?.visibility = View.GONE
            binding?.progressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * The extras are read before setListeners and loadAffiliate run, so the fetch uses the ID
     * passed by the caller.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarAsSecondary(resources.getString(R.string.around_me_detail_title))
        val affiliateID: String? = intent.getStringExtra("EXTRA_AFFILIATE_ID")
        cardInternalId = intent.getStringExtra("ARG_CARD_INTERNAL_ID")
        isProblemReport = intent.getBooleanExtra("ARG_IS_PROBLEM_REPORT",false)
        setListeners()
        loadAffiliate(affiliateID)
    }

    /**
     * Tracks a page view on every resume, including a return from the dialer, browser or map
     * opened by the click handlers.
     */
    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(this, R.string.tag_pluxee_screen_around_me_details)
    }

    override fun getLayoutId() = R.layout.activity_around_me_detail

    /**
     * Supplies the generated binding's inflate function for the base class to create the view
     * binding.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityAroundMeDetailBinding = ActivityAroundMeDetailBinding::inflate

    companion object
}
