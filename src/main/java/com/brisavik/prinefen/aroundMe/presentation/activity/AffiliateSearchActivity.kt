/*
 * Screen for searching merchants by a text query, a place picked through Places autocomplete and
 * category filters, with results shown in a paged list. onCreate reads the intent extras, builds
 * the list and adapter, and wires the controls. Submitting a search, pressing the filter button
 * and tapping load-more all go through loadAffiliates, which asks AroundMeSearchViewModel for a
 * page and passes the result to showAffiliates or to the error path. Picking a place or coming
 * back from the filter screen empties and hides the list until the next search. clearPlace drops
 * the chosen place and sends the device's last known location to the view model, so later searches
 * use it instead.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMeSearchViewModel
import com.brisavik.prinefen.core.presentation.viewmodel.ViewModelFactory
import app.binding.AffiliateSearchBinding as ActivityAffiliateSearchBinding
import com.brisavik.prinefen.models.Coordinates
import com.brisavik.prinefen.models.PaymentMethod
import app.util.ViewUtils
import app.search.AffiliateSearchListener
import app.merchant.model.Merchant
import app.merchant.model.MerchantPage
import app.listing.AffiliateSearchAdapter

class AffiliateSearchActivity : BaseBrisavikActivity<ActivityAffiliateSearchBinding>() {

    /**
     * Must be set before searchViewModel is first read, because the viewModels delegate only calls
     * this factory lambda on first access; if it is unset, that access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val searchViewModel by viewModels<AroundMeSearchViewModel> { viewModelFactory }

    /**
     * Created in onCreate; the result launchers and loadAffiliates dereference it with !!, so they
     * depend on onCreate having run first.
     */
    private var adapter: AffiliateSearchAdapter? = null
    /**
     * Overwritten from each successful page and read only when a load-more request is built.
     */
    private var pageIndex = 0

    /**
     * Passed on to the detail screen, and when true the search ignores the actual opening status.
     */
    private var isProblemReport = false
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Null means no place is chosen; the search then sends a null location.
     */
    private var place: Place? = null
    /**
     * Kept null rather than empty, so an empty search box sends no query.
     */
    private var searchQuery: String? = null
    private var cardInternalId: String? = null
    private var paymentMethod: PaymentMethod? = null

    override fun getLayoutId() = R.layout.activity_affiliate_search

    override fun getBindingInflater(): (LayoutInflater) -> ActivityAffiliateSearchBinding =
        ActivityAffiliateSearchBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val title = getString(R.string.around_me_search_title)
        setToolbarAsSecondary(title)
        isProblemReport = intent.getBooleanExtra("ARG_IS_PROBLEM_REPORT", false)
        cardInternalId = intent.getStringExtra("EXTRA_CARD_INTERNAL_ID")
        // The typed getSerializableExtra exists only from API 33 (TIRAMISU); older versions need
        // the deprecated untyped call and a cast. A missing extra leaves this null.
        paymentMethod =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("ARG_PAYMENT_METHOD",
                    PaymentMethod::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("ARG_PAYMENT_METHOD") as PaymentMethod?
            }


        binding?.recycler?.layoutManager = object : LinearLayoutManager(this) {
            /**
             * The default implementation of this method creates layout params with wrap_content width
             * and height. We need match_parent width.
             */
            override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        binding?.recycler?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Load-more appends the next page; an item tap opens the detail screen with the
        // problem-report flag and, if present, the card id.
        adapter = AffiliateSearchAdapter(object : AffiliateSearchListener {
            override fun onLoadMoreClick() {
                loadAffiliates(true)
            }

            override fun onItemClick(affiliate: Merchant) {
                val intent = Intent(this@AffiliateSearchActivity, AffiliateDetailActivity::class.java)
                intent.putExtra("EXTRA_AFFILIATE_ID", affiliate.getTitle())
                intent.putExtra("ARG_IS_PROBLEM_REPORT", isProblemReport)
                // The card id extra is added only when it is non-null and non-empty, so the detail
                // screen never receives an empty string.
                if (!TextUtils.isEmpty(cardInternalId)) {
                    intent.putExtra("ARG_CARD_INTERNAL_ID", cardInternalId)
                }
                startActivity(intent)
            }
        })

        binding?.recycler?.adapter = adapter
        // Fills the category label from the current filter, then clearPlace resets the place field
        // and starts fetching the last location.
        updateCategoryButton()
        clearPlace()

        binding?.nameTextView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Typing only stores the query and hides the empty state; no search runs until submit.
            override fun onQueryTextChange(newText: String): Boolean {
                binding?.emptyImage?.visibility = View.GONE
                binding?.emptyMessage?.visibility = View.GONE
                searchQuery = if (TextUtils.isEmpty(newText)) null else newText
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                loadAffiliates(false)
                // Returning false lets SearchView also run its own default submit handling.
                return false
            }

        })

        binding?.placesEditText?.setOnClickListener {
            // Only the display name and location are requested; the location is later sent as
            // place?.location.
            val fields = listOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this)
            placeAutocompleteLauncher.launch(intent)
        }

        binding?.categoriesEditText?.setOnClickListener {
            val intent = Intent(this, MapFiltersActivity::class.java)
            intent.putExtra("EXTRA_UNIVERSE", searchViewModel.getCurrentUniverse())
            filterLauncher.launch(intent)
        }
        binding?.filterCallButton?.setOnClickListener {
            loadAffiliates(false)
        }

        binding?.locateImage?.setOnClickListener {
            clearPlace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reacts only to request code 111, and only if location permission is now granted, by
        // refetching the last location.
        if (requestCode == 111 && hasLocationPermission()) {
            clearPlace()
        }
    }
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val placeAutocompleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultCode = it.resultCode
        if (resultCode == Activity.RESULT_OK) {
            val intent = it.data
            if (intent != null) {
                place = Autocomplete.getPlaceFromIntent(intent)
                binding?.placesEditText?.setText(getString(R.string.affiliate_search_place_button_some, place?.displayName))

                // Old results no longer match the new place, so they are removed and the list is
                // hidden until the user searches again.
                adapter!!.replaceItems(null)
                binding?.recycler?.visibility = View.INVISIBLE
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            val status = it.data?.let { data -> Autocomplete.getStatusFromIntent(data) }
            Timber.w("Places autocomplete request ended with error '%s'", status?.statusMessage)
        }
    }


    /**
     * Runs for every result code, including cancel, so the label is refreshed and the list is
     * cleared even when no filter changed.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateCategoryButton()

        adapter!!.replaceItems(null)
        binding?.recycler?.visibility = View.INVISIBLE
    }

    private fun loadAffiliates(append: Boolean) {
        // Each search logs an analytics event, hides the keyboard and shows the list in its
        // loading state before the request starts.
        baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_perform_srch)
        ViewUtils.hideKeyboard(this)
        binding?.recycler?.visibility = View.VISIBLE
        adapter!!.setLoading(true)
        searchViewModel.searchAffiliates(
            query = searchQuery,
            location = place?.location,
            radius = if (append) pageIndex + 1 else 0,
            paymentMethod = paymentMethod,
            considerActualOpeningStatus = !isProblemReport)    { page, error ->
            if(page != null) {
                pageIndex = page.limit
                showAffiliates(page, append)
            } else {
                showTaskError(error)
                // A failed fresh search empties the list but keeps the empty state hidden, so only
                // the error shows; a failed load-more keeps the items already loaded.
                if (!append) {
                    adapter!!.replaceItems(null)
                    binding?.emptyImage?.visibility=View.GONE
                    binding?.emptyMessage?.visibility=View.GONE
                }
            }
        }
    }

    /**
     * With place null, searches send no location; requestLastLocation updates the view model's
     * user location instead.
     */
    private fun clearPlace() {
        place = null
        binding?.placesEditText?.text = null
        requestLastLocation()
    }

    private fun showAffiliates(page: MerchantPage, append: Boolean) {
        adapter!!.setHasMoreResults(page.limit < page.offset - 1)
        // Appending keeps earlier pages; a fresh search replaces them.
        if (append) adapter!!.addItems(page.items) else adapter!!.replaceItems(page.items)
        val count = adapter!!.itemCount
        // An adapter count of exactly 1 shows the empty image and message and hides the list; any
        // other count shows the list.
        if (count == 1) {
            binding?.emptyImage?.visibility=View.VISIBLE
            binding?.emptyMessage?.visibility=View.VISIBLE
            binding?.recycler?.visibility=View.INVISIBLE
        } else {
            binding?.emptyImage?.visibility=View.GONE
            binding?.emptyMessage?.visibility=View.GONE
            binding?.recycler?.visibility=View.VISIBLE
        }
    }
    /**
     * The client is created on first use and reused. lastLocation may succeed with a null location
     * when none is cached; that result is ignored, as is any result after the activity is
     * destroyed. The listener is tied to this activity, so it is dropped when the activity stops.
     * No failure listener is set, so on failure the view model keeps its previous location.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        }
        fusedLocationClient!!
            .lastLocation
            .addOnSuccessListener(this) { loc ->
                if(!isDestroyed && loc != null) {
                    searchViewModel.setUserLocation(Coordinates(
                        latitude = loc.latitude,
                        longitude = loc.longitude))
                }
            }
    }

    /**
     * Joins the names of the selected categories in the current universe, for example Food and
     * Fuel become "Food, Fuel" inside the label string. A null category list gives an empty join.
     */
    private fun updateCategoryButton() {
        if (searchViewModel.hasAffiliateCategoryFilter()) {
            val list = ArrayList<String>()
            searchViewModel.getAffiliatesCategories(searchViewModel.getCurrentUniverse())?.forEach {
                if (searchViewModel.isCategorySelected(it)) list.add(it.getNameString())
            }
            val str = TextUtils.join(", ", list)
            binding?.categoriesEditText?.setText(getString(R.string.affiliate_search_category_button_some, str))
        } else {
            binding?.categoriesEditText?.text = null
        }
    }

    companion object

}
