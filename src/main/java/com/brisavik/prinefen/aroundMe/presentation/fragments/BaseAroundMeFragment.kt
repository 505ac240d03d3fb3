/*
 * Shows a map with affiliate pins and a bottom-sheet list of the same affiliates, and keeps the
 * list selection and the map markers in step. onCreateView builds the map fragment, the list
 * adapter and the sheet callback, then asks for location permission. onMapReady stores the map,
 * and both the permission result and the location button lead to showMap, which clears the pins
 * and calls searchNearby. searchNearby asks the view model to load affiliates around the camera
 * target; on success, searchAffiliates submits the matches inside the expanded visible bounds to
 * the adapter and adds one pin per row as each icon loads. The loading flag, the map reference and
 * the adapter list drive updateUiState, which runs after most changes and chooses between the
 * list, a progress view and a message.
 */
package com.brisavik.prinefen.aroundMe.presentation.fragments

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.aroundMe.presentation.activity.AffiliateDetailActivity
import com.brisavik.prinefen.aroundMe.presentation.activity.AffiliateSearchActivity
import com.brisavik.prinefen.aroundMe.presentation.activity.MapFiltersActivity
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMeBaseViewModel
import com.brisavik.prinefen.fragments.BaseBrisavikFragment
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.CardType
import com.brisavik.prinefen.models.Coordinates
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.BrisavikConstants
import com.brisavik.prinefen.models.common.TaskError
import com.guerdons.prinefen.R

import app.affiliate.PinBitmapTransformation
import app.binding.AroundMeFragmentBinding
import timber.log.Timber
import app.base2.ImageLoader
import app.listing.AffiliateListAdapter
import app.merchant.model.Merchant
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.util.ExternalIntents
import app.util.GeoUtils
import app.util.TextNormalizer

abstract class BaseAroundMeFragment : BaseBrisavikFragment<AroundMeFragmentBinding>(), OnMapReadyCallback {

    /**
     * Must be assigned before onCreateView runs, since that method reads the saved camera from it
     * straight away; it also supplies the card, the product code and the affiliate lists.
     */
    lateinit var viewModel: AroundMeBaseViewModel

    /**
     * True from the start of a search until its results are submitted or the load fails; while it
     * is true, updateUiState shows the progress view and hides the list.
     */
    private var loading = false
    /**
     * Null until onMapReady; the search and camera methods return early while it is null.
     */
    private var googleMap: GoogleMap? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * When a pin is selected, originalMarker is its small pin, now hidden, and selectedMarker is
     * the larger copy drawn above it; selectAffiliate restores the first and removes the second,
     * and clearMap drops both.
     */
    private var originalMarker: Marker? = null
    private var selectedMarker: Marker? = null
    /**
     * Holds the small pins keyed by affiliate title. The title is also stored as each pin's
     * snippet, so a clicked pin can be matched back to a list row; a repeated title replaces the
     * earlier entry.
     */
    private val markersById = ArrayMap<String?, Marker?>()
    private var adapter: AffiliateListAdapter? = null

    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set once enableMyLocation runs after permission is granted; it enables the centre button and
     * lets onMapReady turn on the location layer if the map arrives later.
     */
    private var locationEnabled = false
    private var locationClient: FusedLocationProviderClient? = null

    /**
     * Set when a last known location arrives, so the next camera-idle event, after the camera has
     * moved there, runs searchAffiliates instead of only toggling the search-here button.
     */
    private var pendingInitialSearch = false

    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms: Map<String, Boolean> ->
            val coarse = java.lang.Boolean.TRUE == perms.get(Manifest.permission.ACCESS_COARSE_LOCATION)
            val fine = java.lang.Boolean.TRUE == perms.get(Manifest.permission.ACCESS_FINE_LOCATION)
            // Both permissions must come back granted; if either is refused, nothing happens and
            // the centre button stays disabled.
            if (coarse && fine) {
                enableMyLocation()
                showMap()
            }
        }

    /**
     * The activity result is ignored: any return from the filters screen refreshes the centre
     * button and reruns searchAffiliates over the current bounds, without a new view-model load.
     */
    private val filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        updateMyLocationButton()
        searchAffiliates()
    }

    /**
     * Passed to getAffiliates as its restrict flag; subclasses may override it.
     */
    protected open val isRestrictToVisibleArea: Boolean
        get() = true

    /**
     * Used as forceReloadCache by showMap and the search-here button; false here.
     */
    open fun shouldRefreshSearch(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_around_me
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The activity progress view turned on below is only turned off in onMapReady, so it
        // covers the wait for the map.
        super.onCreateView(inflater, container, savedInstanceState)
        (activity as? MainActivity)?.floatingActionButton?.hide()

        // Animate transition layouts
        binding?.constraint?.getLayoutTransition()?.enableTransitionType(LayoutTransition.CHANGING)

        (requireActivity() as BaseBrisavikActivity<*>).showProgress(true)

        binding?.centerButton?.setOnClickListener(this.createMyLocationClickListener())
        binding?.searchButton?.setOnClickListener(this.createSearchClickListener())
        binding?.searchHereButton?.setOnClickListener(this.createSearchAreaClickListener())
        binding?.filterButton?.setOnClickListener(this.createFilterClickListener())
        // The sheet starts hidden; showMap or the search-here button makes it visible.
        binding?.aroundMeBottomSheet?.setVisibility(View.GONE)

        val mapOptions = GoogleMapOptions()
        mapOptions.mapToolbarEnabled(false)
            .rotateGesturesEnabled(false)

        // A camera saved by onStop is restored here; on first entry the constant centre and its
        // minimum zoom are used instead.
        var position: LatLng? = viewModel.latestMapTarget

        if (position == null) {
            position = BrisavikConstants.FRANCE_CENTRE_COORDINATES
            mapOptions.camera(CameraPosition.fromLatLngZoom(position, BrisavikConstants.FRANCE_MIN_ZOOM))
        } else {
            mapOptions.camera(CameraPosition.fromLatLngZoom(position, viewModel.latestMapZoomLevel))
        }

        // The map fragment is created in code and placed into the container; getMapAsync later
        // calls onMapReady on this fragment.
        val mapFragment = SupportMapFragment.newInstance(mapOptions)
        mapFragment.getMapAsync(this)
        getChildFragmentManager().beginTransaction().replace(R.id.around_me_map_container, mapFragment)
            .commit()

        // The three callbacks are, in order, row click, call and directions. The last two track an
        // event and do nothing when the fragment has no context.
        adapter = AffiliateListAdapter(
            { affiliate: Merchant ->
                val intent: Intent = createAffiliateDetailIntent(affiliate)
                startActivity(intent)
            },
            { affiliate: Merchant ->
                baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_call)
                val context = getContext()
                if (context != null) {
                    ExternalIntents.dial(context, affiliate.getPhoneText())
                }
            },
            { affiliate: Merchant ->
                baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_go)
                val context = getContext()
                if (context != null) {
                    ExternalIntents.navigate(context, affiliate.getLatitude(), affiliate.getLongitude())
                }
            })

        binding?.recycler?.setAdapter(adapter)

        layoutManager = LinearLayoutManager(getContext())
        // Change animations are turned off below, so item changes are redrawn without the default
        // cross-fade.
        binding?.recycler?.setLayoutManager(layoutManager)
        (binding?.recycler?.getItemAnimator() as DefaultItemAnimator?)!!.setSupportsChangeAnimations(false)

        // init sheet behavior
        val bottomSheet = binding?.aroundMeBottomSheet
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED)
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Remembers the previous state, so a drag can be told apart by the state it
                // started from.
                private var lastState = BottomSheetBehavior.STATE_COLLAPSED
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // When the user starts dragging a fully expanded sheet, the first visible row
                    // becomes the selection and is smooth-scrolled to the top, so the row in view
                    // is the one selected.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && lastState == BottomSheetBehavior.STATE_EXPANDED) {
                        val focus = layoutManager!!.findFirstVisibleItemPosition()
                        selectAndScroll(focus, true)
                    }
                    lastState = newState
                    onSheetStateChanged(newState)
                }

                // Runs on every slide step while the sheet moves.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    resetScroll()
                }
            })
        }
        // These run before any map exists, so updateUiState shows the no-map message until
        // onMapReady and a search update it.
        updateMyLocationButton()
        updateUiState()
        resetScroll()

        // Asked on every onCreateView; the result arrives in locationPermissionLauncher.
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
        return binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Categories are refreshed for the current product code each time the view is created.
        viewModel.refreshCategories(getProductCode())
    }

    override fun onResume() {
        super.onResume()
        baseViewModel.trackPage(activity, R.string.tag_pluxee_screen_around_me_map)
        // Refreshes the visibilities in case connectivity or the map changed while the fragment
        // was paused.
        updateUiState()
    }

    override fun onStop() {
        super.onStop()
        if (googleMap != null) {
            // The target and zoom saved here are what onCreateView restores the next time the view
            // is built.
            viewModel.saveMapTarget(googleMap!!.getCameraPosition().target)
            viewModel.saveMapZoomLevel(googleMap!!.getCameraPosition().zoom)
        }
    }

    private fun updateMyLocationButton() {
        binding?.centerButton?.setEnabled(locationEnabled)
    }

    /**
     * Chooses one of five states: no network, no map, loading, zoom too low, or a search result
     * that is empty or not. The no-network branch sets visibilities directly and returns, leaving
     * the progress view as it was. The other branches collect the visibilities in the three
     * locals, which are applied at the end.
     */
    private fun updateUiState() {
        var messageVisibility = View.GONE
        var progressVisibility = View.GONE
        var recyclerVisibility = View.VISIBLE

        // check connectivity
        if (!isNetworkAvailable(requireContext())) {
            binding?.messagePanel?.setText(R.string.around_me_internet_error)

            binding?.recyclerAnchor?.setVisibility(View.GONE)
            binding?.recycler?.setVisibility(View.GONE)
            binding?.messagePanel?.setVisibility(View.VISIBLE)
            return
        } else {
            if (googleMap != null) {
                // Loading takes priority over zoom: while it is true, the anchor stops reacting to
                // clicks and only the progress view shows.
                if (loading) {
                    binding?.recyclerAnchor?.setOnClickListener(null)
                    setFloatingButtonBottomMargin(R.dimen.map_floating_button_bottom_margin_loading)
                    progressVisibility = View.VISIBLE
                    recyclerVisibility = View.GONE
                } else if (googleMap!!.getCameraPosition().zoom >= BrisavikConstants.MIN_ZOOM_LEVEL) {
                    if (adapter!!.getCurrentList().isEmpty()) {
                        setFloatingButtonBottomMargin(R.dimen.map_floating_button_bottom_margin_no_restaurant)
                        binding?.messagePanel?.setText(R.string.around_me_no_data)
                        binding?.recyclerAnchor?.setOnClickListener(null)
                        messageVisibility = View.VISIBLE
                        recyclerVisibility = View.GONE
                    } else {
                        binding?.recyclerAnchor?.setVisibility(View.VISIBLE)
                        // Tapping the anchor toggles the sheet: an expanded sheet collapses, and
                        // any other state expands it.
                        binding?.recyclerAnchor?.setOnClickListener(View.OnClickListener { v: View? ->
                            baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_expand)
                            val view = binding?.aroundMeBottomSheet
                            if (view != null) {
                                val state: Int = BottomSheetBehavior.from(view).getState()
                                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
                                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                                } else {
                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                                }
                            }
                        })
                        setFloatingButtonBottomMargin(R.dimen.map_floating_button_bottom_margin_populated)
                    }
                } else {
                    // disable the arrow
                    setFloatingButtonBottomMargin(R.dimen.map_floating_button_bottom_margin_no_restaurant)
                    binding?.recyclerAnchor?.setOnClickListener(null)

                    binding?.messagePanel?.setText(R.string.around_me_insufficient_zoom_for_search)
                    messageVisibility = View.VISIBLE
                    recyclerVisibility = View.GONE
                }
            } else {
                // With no map yet, the connectivity message text is shown.
                binding?.recyclerAnchor?.setVisibility(View.GONE)
                binding?.messagePanel?.setText(R.string.around_me_internet_error)
                messageVisibility = View.VISIBLE
                recyclerVisibility = View.GONE
            }
        }
        binding?.recycler?.setVisibility(recyclerVisibility)
        binding?.messagePanel?.setVisibility(messageVisibility)
        binding?.progress?.setVisibility(progressVisibility)
    }

    /**
     * Changes the centre button's bottom margin in place, and requestLayout makes the new margin
     * take effect. The cast requires the button's parent to be a ConstraintLayout.
     */
    private fun setFloatingButtonBottomMargin(@DimenRes dimenId: Int) {
        val params: ConstraintLayout.LayoutParams =
            binding?.centerButton?.getLayoutParams() as ConstraintLayout.LayoutParams
        params.bottomMargin = getResources().getDimensionPixelSize(dimenId)
        binding?.centerButton?.requestLayout()
    }

    /**
     * Rotates the anchor arrow only on the settled collapsed or expanded states, and only when its
     * rotation is not already at the target (0 for collapsed, 180 for expanded). Other states,
     * such as dragging or settling, return without resetting the scroll.
     */
    private fun onSheetStateChanged(state: Int?) {
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            if (binding?.recyclerAnchor?.getRotation() == 0f) return
            animateArrowUp()
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            if (binding?.recyclerAnchor?.getRotation() == 180f) return
            animateArrowDown()
        } else {
            return
        }
        resetScroll()
    }

    /**
     * Fills the list and the pins from viewModel.findAffiliates over the expanded bounds. The
     * loading flag is set around the work so that updateUiState, which clearMap calls, shows the
     * progress state in the meantime. Nothing happens without a map or when zoom is below 12.
     */
    private fun searchAffiliates() {
        if (googleMap == null) return
        if (googleMap!!.getCameraPosition().zoom >= BrisavikConstants.MIN_ZOOM_LEVEL) {
            loading = true
            // Clear previous markers
            clearMap()
            // The search covers twice the visible height and width, so pins just off screen are
            // already listed.
            val latLngBounds = getExpandedBounds()

            // The bounds are passed in the order north latitude, west longitude, south latitude,
            // east longitude.
            adapter!!.submitList(
                viewModel.findAffiliates(
                    getProductCode(), paymentMethod,
                    latLngBounds.northeast.latitude,
                    latLngBounds.southwest.longitude,
                    latLngBounds.southwest.latitude,
                    latLngBounds.northeast.longitude, true
                )
                    ?.toMutableList()
            ) {
                // The list is compared off the main thread; its rows are current from here on.
                // show markers one by one
                for (affiliate in adapter!!.getCurrentList()) {
                    // Each call starts an asynchronous icon load, so pins appear as their icons
                    // arrive, after loading is already false.
                    addAffiliateMarker(affiliate)
                }
                loading = false
                updateUiState()
            }
        }
    }

    /**
     * Starts a view-model load around the camera target. When it succeeds while the fragment is
     * resumed, searchAffiliates fills the list and the pins. Without a map, or below
     * MIN_ZOOM_LEVEL, nothing happens and loading is left as it was.
     */
    private fun searchNearby(forceReloadCache: Boolean) {
        // check map is loaded
        if (googleMap == null) return

        if (googleMap!!.getCameraPosition().zoom >= BrisavikConstants.MIN_ZOOM_LEVEL) {
            loading = true

            // compute radius from visible bounds
            val latLngBounds = googleMap!!.getProjection().getVisibleRegion().latLngBounds
            val northeast = latLngBounds.northeast
            val southwest = latLngBounds.southwest
            // The height runs down the east edge from the north-east corner to the south latitude;
            // the width runs along the south edge from east to west.
            val heigth = GeoUtils.haversineMeters(
                northeast.latitude,
                northeast.longitude,
                southwest.latitude,
                northeast.longitude
            )
            val width = GeoUtils.haversineMeters(
                southwest.latitude,
                northeast.longitude,
                southwest.latitude,
                southwest.longitude
            )

            // build search area
            val coords = googleMap!!.getCameraPosition().target

            // The radius is 45% of the shorter side. For example, a 4000 m by 2000 m view gives
            // min(1800, 900) = 900 m.
            viewModel.getAffiliates(
                forceReloadCache,
                coords.latitude,
                coords.longitude,
                (heigth * 0.45).coerceAtMost(width * 0.45),
                this.getProductCode(),
                this.paymentMethod,
                this.isRestrictToVisibleArea,
                { exception: TaskError? ->
                    if (exception == null) {
                        // A load that finishes when the fragment is no longer resumed only clears
                        // the flag, and the list is not refilled.
                        if (isResumed) searchAffiliates() else loading = false
                    } else {
                        // loading completed
                        loading = false
                        if (isResumed) {
                            // The error is shown only if the activity does not treat it as an
                            // expired token; the activity is cast to MainActivity here.
                            if (!(getActivity() as MainActivity).handleTokenExpired(exception)) {
                                brisavikActivity?.showTaskError(exception)
                            }
                            updateUiState()
                        }
                    }
                })
        }
    }

    open val paymentMethod: PaymentMethod
        get() {
            // No card gives CHECK, a THREE_PART card gives THREEPART, and any other card type
            // gives FOURPART.
            return if (this.getCard() == null) PaymentMethod.CHECK else if (this.getCard()?.cardType == CardType.THREE_PART) PaymentMethod.THREEPART else PaymentMethod.FOURPART
        }

    private fun getCard(): Card? {
        return viewModel.cardStateFlow.value
    }

    private fun getProductCode(): ProductCode {
        return viewModel.currentProductCode
    }

    /**
     * Grows the visible bounds by half their span on each side. For latitudes 48.0 to 48.2 and
     * longitudes 2.0 to 2.4, the result is 47.9 to 48.3 and 1.8 to 2.6.
     */
    private fun getExpandedBounds(): LatLngBounds {
        val visibleRegion = googleMap!!.getProjection().getVisibleRegion()
        val latLngBounds = visibleRegion.latLngBounds
        val northeast = latLngBounds.northeast
        val southwest = latLngBounds.southwest

        val overlap: LatLngBounds
        run {
            val deltaLat = (northeast.latitude - southwest.latitude) / 2
            val deltaLon = (northeast.longitude - southwest.longitude) / 2
            val expandedNortheast =
                LatLng(northeast.latitude + deltaLat, northeast.longitude + deltaLon)
            val expandedSouthwest =
                LatLng(southwest.latitude - deltaLat, southwest.longitude - deltaLon)
            overlap = LatLngBounds(expandedSouthwest, expandedNortheast)
        }
        return overlap
    }

    /**
     * Detaches the snap helper and sets the list back to vertical (1 is
     * LinearLayoutManager.VERTICAL); it runs on sheet slides and on settled state changes.
     */
    private fun resetScroll() {
        // detach the snap helper from the list
        scrollListener.attachToRecyclerView(null)
        layoutManager!!.setOrientation(1)
    }

    /**
     * While attached, each fling picks a target row through findTargetSnapPosition, and that row
     * is also selected on the map before its position is returned.
     */
    private val scrollListener: SnapHelper = object : LinearSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val first = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if (this@BaseAroundMeFragment.adapter != null) selectAffiliate(first)
            return first
        }
    }

    /**
     * Runs once the map fragment has its map. If permission was granted before the map arrived,
     * the location layer is turned on now. The style comes from a raw resource, and a missing or
     * unparseable style is only logged.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // enable user location
        if (locationEnabled) {
            enableMyLocation()
        }

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            val loadRawResourceStyle = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)
            val success: Boolean = googleMap!!.setMapStyle(loadRawResourceStyle)

            if (!success) {
                Timber.e("Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Timber.d(e, "Can't find style.")
        }


        map.getUiSettings().setMyLocationButtonEnabled(false)

        // Each time the camera stops, a pending search from fetchLastLocation runs once. Otherwise
        // the search-here button appears only at or above MIN_ZOOM_LEVEL.
        map.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener {
            if (pendingInitialSearch) {
                pendingInitialSearch = false;
                searchAffiliates()
            } else {
                var zoom = googleMap!!.cameraPosition.zoom;
                if (zoom >= BrisavikConstants.MIN_ZOOM_LEVEL) {
                    binding?.searchHereButton?.setVisibility(View.VISIBLE)
                } else {
                    binding?.searchHereButton?.setVisibility(View.GONE)
                }
            }
        })

        // Click listener for pins.
        map.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { pin: Marker ->
            try {
                // The snippet holds the affiliate title, and an unmatched pin falls back to row 0.
                val position = adapter?.findPosition(pin.getSnippet())
                selectAndScroll(position ?: 0, false)
            } catch (e: java.lang.Exception) {
                Timber.e("No affiliate found for this code", e)
            }

            false // keep the default marker behaviour
        })

        (requireActivity() as BaseBrisavikActivity<*>).showProgress(false)
    }

    /**
     * Does nothing while the sheet is hidden. With alwaysSmooth, which the sheet drag uses, the
     * row is smooth-scrolled to the top. Otherwise, as on a marker click, the sheet collapses and
     * the list jumps to the row with no offset.
     */
    private fun selectAndScroll(position: Int, alwaysSmooth: Boolean) {
        val view = binding?.aroundMeBottomSheet ?: return
        if (BottomSheetBehavior.from(view).getState() != BottomSheetBehavior.STATE_HIDDEN) {
            selectAffiliate(position)
            // findFirstVisibleItemPosition gives -1 for an empty list, which is why the smooth
            // path clamps the target.
            if (alwaysSmooth) {
                // override the slide duration
                val scroller = getSmoothScroller()
                // position.coerceAtLeast(0) is used as the scroll target so that it is never negative.
                scroller.setTargetPosition(position.coerceAtLeast(0))
                layoutManager!!.startSmoothScroll(scroller)
            } else {
                BottomSheetBehavior.from(view)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED)
                adapter!!.setSelectedPosition(position)
                layoutManager!!.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * Only one pin is enlarged at a time: the previous large copy is removed and its small pin
     * shown again before the new selection is set. The large icon loads asynchronously, so the
     * camera starts moving before the new pin appears.
     */
    private fun selectAffiliate(position: Int) {
        // nothing to do if the position is already selected
        if (adapter!!.getSelectedPosition() == position) return

        // clean up previous selection
        if (selectedMarker != null) {
            selectedMarker!!.remove()
            selectedMarker = null
        }
        if (originalMarker != null) {
            originalMarker!!.setVisible(true)
        }

        // sets the selection
        adapter!!.setSelectedPosition(position)

        // change selection on map
        val affiliate = adapter!!.getSelectedAffiliate()
        // When the adapter reports no affiliate for the position, the camera and the pins are left
        // unchanged.
        if (affiliate != null) {
            // move camera
            animateCameraTo(LatLng(affiliate.getLatitude(), affiliate.getLongitude()))
            // switch small icon by big icon
            loadSelectedMarkerIcon(affiliate)
        }
    }

    /**
     * Load big icon and use it to create a marker
     */
    private fun loadSelectedMarkerIcon(affiliate: Merchant) {
        // load category icon
        val color = affiliate.category?.getColorInt() ?: Color.BLACK
        // The big pin frame is tinted with the category colour, or black when the affiliate has no
        // category.
        val transformation = PinBitmapTransformation(
            getContext(), color,
            R.drawable.ic_big_pin_border,
            R.drawable.ic_big_pin_background
        )

        // The category subtitle is used as the icon source. A blank value logs a warning and
        // leaves the small pin in place.
        val encodedIcon = affiliate.getCategorySubtitle()
        if (TextNormalizer.isBlank(encodedIcon)) {
            Timber.w(
                "Category big icon is empty for category with code %s",
                affiliate.getCategoryLabel()
            )
        } else {
            // create bubble icon
            ImageLoader.withFragment(this)
                .asBitmap()
                .load(encodedIcon)
                .transform(transformation)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(errorDrawable: Drawable?) {
                    }

                    override fun onResourceReady(icon: Bitmap, transition: Transition<in Bitmap>?) {
                        // update selected marker
                        originalMarker = markersById.get(affiliate.getTitle())
                        if (originalMarker != null) {
                            // add visible marker and hide original one
                            selectedMarker = googleMap!!.addMarker(
                                MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                                    .snippet(originalMarker!!.getSnippet())
                                    .zIndex(1.0f)
                                    .position(originalMarker!!.getPosition())
                            )
                            originalMarker!!.setVisible(false)
                        }
                    }
                })
        }
    }

    /**
     * Each click opens the screen built by createSearchIntent, which subclasses may override.
     */
    private fun createSearchClickListener(): View.OnClickListener {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_search)
        return View.OnClickListener { v: View? ->
            val intent: Intent = createSearchIntent()
            startActivity(intent)
        }
    }

    /**
     * Runs the same steps as showMap: hide the anchor and the button, show the sheet, clear the
     * pins, start a load and refresh the UI.
     */
    private fun createSearchAreaClickListener(): View.OnClickListener {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_search_zone)
        return View.OnClickListener { v: View? ->
            binding?.recyclerAnchor?.setVisibility(View.GONE)
            binding?.aroundMeBottomSheet?.setVisibility(View.VISIBLE)
            binding?.searchHereButton?.setVisibility(View.GONE)
            clearMap()
            searchNearby(shouldRefreshSearch())
            updateUiState()
        }
    }

    /**
     * Starts recentring on the last known location and also reloads around the current camera at
     * once; searchAffiliates runs again once the camera settles on the new spot.
     */
    private fun createMyLocationClickListener(): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            fetchLastLocation()
            showMap()
        }
    }

    /**
     * The product code is sent as EXTRA_UNIVERSE, and the result returns through filtersLauncher.
     */
    private fun createFilterClickListener(): View.OnClickListener {
        baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_filter)
        return View.OnClickListener { v: View? ->
            val intent: Intent = Intent(getContext(), MapFiltersActivity::class.java)
            intent.putExtra("EXTRA_UNIVERSE", getProductCode())
            filtersLauncher.launch(intent)
        }
    }

    /**
     * Shows again the activity's floating button that onCreateView hid.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.floatingActionButton?.show()
    }

    /**
     * Removes every pin from the map, empties the marker lookup and the selection markers, then
     * refreshes the UI; the adapter list is left as it is.
     */
    private fun clearMap() {
        if (googleMap != null) {
            googleMap!!.clear()
        }
        markersById.clear()
        originalMarker = null
        selectedMarker = null

        // update buttons and status on ui
        updateUiState()
    }

    /**
     * Small-pin version of loadSelectedMarkerIcon; the marker itself is added by MarkerIconTarget
     * once the bitmap is ready.
     */
    private fun addAffiliateMarker(affiliate: Merchant) {
        // load category icon
        val color = affiliate.category?.getColorInt() ?: Color.BLACK
        val transformation = PinBitmapTransformation(
            getContext(), color,
            R.drawable.ic_small_pin_border,
            R.drawable.ic_small_pin_background
        )

        val encodedIcon = affiliate.getCategorySubtitle()
        if (TextNormalizer.isBlank(encodedIcon)) {
            Timber.w(
                "Category small icon is empty for category with code %s",
                affiliate.getCategoryLabel()
            )
        } else {
            // create bubble icon
            ImageLoader.withFragment(this)
                .asBitmap()
                .load(encodedIcon)
                .transform(transformation)
                .into(MarkerIconTarget(affiliate, this))
        }
    }

    /**
     * Created on first use and reused afterwards.
     */
    private fun getSmoothScroller(): RecyclerView.SmoothScroller {
        if (smoothScroller == null) smoothScroller = CenterSmoothScroller(getContext())
        return smoothScroller!!
    }

    /**
     * Only Wi-Fi and cellular transports count; a network with neither transport, or with no
     * capabilities, gives false.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            return false
        } else {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }
    }

    /**
     * A view animation draws on top of the rotation property without changing it, so the property
     * is also set to the end angle. Here the property is 0 and the animation runs from 180 to 0.
     */
    private fun animateArrowUp() {
        val rotateAnimation = RotateAnimation(
            180f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.setDuration(200)
        rotateAnimation.setInterpolator(LinearInterpolator())
        binding?.recyclerAnchor?.startAnimation(rotateAnimation)
        binding?.recyclerAnchor?.setRotation(0f)
    }

    /**
     * The property is set to 180 and the animation adds 180 to 360 on top of it, so the drawn
     * angle goes from 360 (the same as 0) to 540 (the same as 180).
     */
    private fun animateArrowDown() {
        val rotateAnimation = RotateAnimation(
            180f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.setDuration(200)
        rotateAnimation.setInterpolator(LinearInterpolator())
        binding?.recyclerAnchor?.startAnimation(rotateAnimation)
        binding?.recyclerAnchor?.setRotation(180f)
    }

    /**
     * Every scroll step takes a fixed 100 ms whatever its distance, and the target row is aligned
     * with the top of the list.
     */
    private class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateTimeForScrolling(dx: Int): Int {
            return 100
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * clearMap must come first so the old pins are gone before the load. The final updateUiState
     * then shows progress whenever searchNearby has set loading.
     */
    private fun showMap() {
        binding?.recyclerAnchor?.setVisibility(View.GONE)
        binding?.aroundMeBottomSheet?.setVisibility(View.VISIBLE)
        binding?.searchHereButton?.setVisibility(View.GONE)
        clearMap()
        searchNearby(shouldRefreshSearch())
        updateUiState()
    }

    /**
     * Marks location as enabled even before the map exists, and onMapReady calls this again later.
     * With a map, it turns on the location layer, recentres on the user and reloads.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        locationEnabled = true
        if (googleMap != null) {
            googleMap!!.setMyLocationEnabled(true)
            binding?.centerButton?.setEnabled(true)
            fetchLastLocation() // to center on user location
            showMap()
        }
    }

    /**
     * The success listener is tied to the activity's lifecycle. It acts only while the fragment is
     * resumed and the location is non-null: it stores the location in the view model, sets
     * pendingInitialSearch and moves the camera there.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        }
        locationClient!!.getLastLocation()
            .addOnSuccessListener(requireActivity()) { location: Location? ->
                // Got last known location. In some rare situations this can be null.
                if (isResumed) {
                    // DIFFERE le chargement jusqua onCameraIdle
                    if (location != null) {
                        pendingInitialSearch = true
                        viewModel.setUserLocation(
                            Coordinates(
                                location.latitude,
                                location.longitude
                            )
                        )
                        animateCameraTo(
                            LatLng(
                                location.latitude,
                                location.longitude
                            )
                        )
                    }
                }
            }
    }

    /**
     * Adds one small pin when its bitmap is ready, using the title as both the snippet and the
     * lookup key; an affiliate without a title gets no pin.
     */
    private class MarkerIconTarget(private val merchant: Merchant, private val fragment: BaseAroundMeFragment) :
        CustomTarget<Bitmap>() {
        override fun onLoadCleared(errorDrawable: Drawable?) {}

        override fun onResourceReady(icon: Bitmap, transition: Transition<in Bitmap>?) {
            // add marker on id
            val position = LatLng(
                merchant.getLatitude(), merchant.getLongitude()
            )
            val restaurantId: String? = merchant.getTitle()
            if (restaurantId != null) {
                val marker: Marker? = fragment.googleMap!!.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(icon))
                        .snippet(restaurantId)
                        .position(position)
                )
                fragment.markersById.put(restaurantId, marker)
            }
        }
    }

    /**
     * Zooms in to at least the value returned by (current zoom).coerceAtLeast(14f). The UI is refreshed
     * whether the animation finishes or is cancelled.
     */
    private fun animateCameraTo(position: LatLng) {
        if (googleMap != null) {
            // For example, at zoom 10 the camera ends at 14, and at zoom 16 it stays at 16.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                position,
                googleMap!!.getCameraPosition().zoom.coerceAtLeast(14f)
            )
            googleMap!!.animateCamera(
                cameraUpdate, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        updateUiState()
                    }

                    override fun onCancel() {
                        updateUiState()
                    }
                }
            )
        }
    }

    /**
     * Carries the affiliate title as its id, the card's passId when a card is present, and the
     * current problem-report flag.
     */
    open fun createAffiliateDetailIntent(affiliate: Merchant): Intent {
        val intent = Intent(getContext(), AffiliateDetailActivity::class.java)
        intent.putExtra("EXTRA_AFFILIATE_ID", affiliate.getTitle())

        // Inject card id
        if (this.getCard() != null) {
            intent.putExtra(
                "ARG_CARD_INTERNAL_ID",
                (this.getCard() as Card).passId
            )
        }
        intent.putExtra(
            "ARG_IS_PROBLEM_REPORT",
            viewModel.problemReportStateFlow.value as Boolean
        )

        return intent
    }

    /**
     * Passes the payment method worked out from the current card.
     */
    open fun createSearchIntent(): Intent {
        val intent = Intent(getContext(), AffiliateSearchActivity::class.java)
        val paymentMethod = this.paymentMethod
        intent.putExtra("ARG_PAYMENT_METHOD", paymentMethod)
        return intent
    }

    companion object

}
