package com.brisavik.prinefen.aroundMe.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesCategoriesUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetCurrentUniverseUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetLatestMapTargetUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetLatestMapZoomLevelUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.RefreshCategoriesUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.ResetCategoryFiltersUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.SaveLatestMapTargetUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.SaveLatestMapZoomLevelUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.SetUserLocationUseCase
import com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase
import com.brisavik.prinefen.models.Card
import com.brisavik.prinefen.models.Coordinates
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds state shared by the around-me screens: the current card, the problem-report flag and the
 * map camera position restored on creation.
 */
class AroundMeBaseViewModel(
    getLatestMapTargetUseCase: GetLatestMapTargetUseCase,
    getLatestMapZoomLevelUseCase: GetLatestMapZoomLevelUseCase,
    private val getCurrentCardUseCase: GetCurrentCardUseCase,
    private val getAffiliatesUseCase: GetAffiliatesUseCase,
    private val setUserLocationUseCase: SetUserLocationUseCase,
    private val refreshCategoriesUseCase: RefreshCategoriesUseCase,
    private val getCurrentUniverseUseCase: GetCurrentUniverseUseCase,
    private val saveLatestMapTargetUseCase: SaveLatestMapTargetUseCase,
    private val resetCategoryFiltersUseCase: ResetCategoryFiltersUseCase,
    private val saveLatestMapZoomLevelUseCase: SaveLatestMapZoomLevelUseCase,
    private val getAffiliatesCategoriesUseCase: GetAffiliatesCategoriesUseCase,
) : ViewModel() {

    /// Is problem report flow
    private val problemReportState = MutableStateFlow(false)
    /**
     * Starts as false until setIsProblemReport is called.
     */
    val problemReportStateFlow = problemReportState.asStateFlow()

    /// Current card flow
    private val cardState = MutableStateFlow<Card?>(null)
    /**
     * Stays null until loadCurrentCard finds a card, so collectors must handle null.
     */
    val cardStateFlow = cardState.asStateFlow()

    /// Map latest target location
    val latestMapTarget: LatLng?

    /// Map latest zoom level
    val latestMapZoomLevel: Float

    /**
     * The card load is launched first but finishes asynchronously, so the map values below are set
     * before the card arrives.
     */
    init {
        loadCurrentCard()
        // Read once here; later calls to saveMapTarget or saveMapZoomLevel do not change these
        // properties on this instance.
        latestMapTarget = getLatestMapTargetUseCase.getLatestMapTarget()
        latestMapZoomLevel = getLatestMapZoomLevelUseCase.getLatestMapZoomLevel()
    }

    /**
     * Loads current card and emits it to the state flow
     */
    private fun loadCurrentCard() {
        // Runs on the IO dispatcher and is cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // A null card is skipped rather than emitted, so the flow keeps its previous value.
            getCurrentCardUseCase.getCurrentCard()?.let { card ->
                cardState.emit(card)
            }
        }
    }

    /**
     * Finds affiliates based on params
     *
     * @param productCode
     * @param paymentMethod
     * @param longitude
     * @param latitude
     * @param northEastLatitude
     * @param northEastLongitude
     * @param filtered
     */
    fun findAffiliates(
        productCode: ProductCode,
        paymentMethod: PaymentMethod?,
        longitude: Double,
        latitude: Double,
        northEastLatitude: Double,
        northEastLongitude: Double,
        filtered: Boolean
    ) = getAffiliatesUseCase.getAffiliates(
        productCode,
        paymentMethod,
        longitude,
        latitude,
        northEastLatitude,
        northEastLongitude,
        filtered
    )

    /**
     * Gets affiliates based on params
     *
     * @param update: Updates affiliates if true
     * @param longitude
     * @param latitude
     * @param radius
     * @param productCode
     * @param paymentMethod
     * @param filtered: Filter affiliates if true - based on categories filter
     * @param callback
     */
    fun getAffiliates(
        update: Boolean,
        longitude: Double,
        latitude: Double,
        radius: Double,
        productCode: ProductCode,
        paymentMethod: PaymentMethod?,
        filtered: Boolean,
        callback: (TaskError?) -> Unit
    ) {
        // The callback comes from the use case; if the view model is cleared first, this coroutine
        // is cancelled and the callback may never run.
        viewModelScope.launch {
            getAffiliatesUseCase.fetchAffiliates(
                update,
                longitude,
                latitude,
                radius,
                productCode,
                paymentMethod,
                filtered,
                callback
            )
        }
    }

    /// Gets the categories list for [productCode] from the use case
    fun getAffiliatesCategories(productCode: ProductCode) =
        getAffiliatesCategoriesUseCase.getAffiliateCategories(productCode)

    /// Gets current universe product code from the use case
    val currentProductCode
        get() = getCurrentUniverseUseCase.getCurrentUniverse()

    /**
     * Refreshes categories based on [productCode]
     */
    fun refreshCategories(productCode: ProductCode) {
        // Returns before the refresh completes, and no result or error is reported to the caller.
        viewModelScope.launch {
            refreshCategoriesUseCase.refreshCategories(productCode)
        }
    }

    /**
     * Resets category filters by calling the reset use case
     */
    fun resetCategoryFilters() {
        resetCategoryFiltersUseCase.resetCategoryFilters()
    }

    /**
     * Saves latest map target
     *
     * @param latLng: last map target
     */
    fun saveMapTarget(latLng: LatLng) {
        saveLatestMapTargetUseCase.saveLatestMapTarget(latLng)
    }

    /**
     * Saves latest map zoom level
     *
     * @param zoomLevel: last map zoom level
     */
    fun saveMapZoomLevel(zoomLevel: Float) {
        saveLatestMapZoomLevelUseCase.saveLatestMapZoomLevel(zoomLevel)
    }

    /**
     * Sets the flow that drives if the user presses the problem report button
     *
     * @param isReportFlow: True if user presses the button
     */
    fun setIsProblemReport(isReportFlow: Boolean) {
        // A StateFlow drops a value equal to its current one, so repeating the same flag does not
        // notify collectors again.
        viewModelScope.launch {
            problemReportState.emit(isReportFlow)
        }
    }

    /**
     * Sets the user location based on the passed [coordinates]
     */
    fun setUserLocation(coordinates: Coordinates) {
        setUserLocationUseCase.setUserLocation(coordinates)
    }
}
