@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.aroundMe.domain.useCases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.TaskError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The around-me map's affiliates: loaded from the backend's stand-in around a point, then read
 * back for the visible box (north, west, south, east) as the map asks for them.
 */
@RunWith(RobolectricTestRunner::class)
class GetAffiliatesUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun affiliatesLoadedAroundAPointAreFoundInTheVisibleBox() {
        // Sign-in comes first; the backend calls below run as the signed-in user.
        session.signInThroughTheStandIn()
        val useCase = session.scope.getInstance(GetAffiliatesUseCase::class.java)
        val results = mutableListOf<TaskError?>()

        // session.call runs the load to its end. The callback gets null on success and a TaskError
        // otherwise.
        session.call { useCase.fetchAffiliates(true, 45.765, 4.835, 2000.0, ProductCode.RESTAURANT, null, false) { results.add(it) } }

        // The map searches its area again once the load reports success.
        assertEquals(listOf<TaskError?>(null), results)
        // Box: north 45.80, west 4.80, south 45.70, east 4.90, around the search point.
        val inLyon = useCase.getAffiliates(ProductCode.RESTAURANT, null, 45.80, 4.80, 45.70, 4.90, false)
        assertEquals(listOf("Bistrot des Halles", "Boulangerie du Parc", "Cantine Rivoli"), inLyon.mapNotNull { it.getBrandText() }.sorted())
        // The same load also holds an affiliate near Paris, and the box alone picks it out here.
        val inParis = useCase.getAffiliates(ProductCode.RESTAURANT, null, 48.90, 2.30, 48.80, 2.40, false)
        assertEquals(listOf("Le Petit Marche"), inParis.map { it.getBrandText() })
    }

    @Test
    fun theCategoryFilterKeepsOnlyTheChosenCategories() {
        session.signInThroughTheStandIn()
        val useCase = session.scope.getInstance(GetAffiliatesUseCase::class.java)
        // Loaded first: the categories and boxes below are read from what this load stored.
        session.call { useCase.fetchAffiliates(true, 45.765, 4.835, 2000.0, ProductCode.RESTAURANT, null, false) { } }
        val categories = session.scope.getInstance(GetAffiliatesCategoriesUseCase::class.java)
            .getAffiliateCategories(ProductCode.RESTAURANT)
        // first throws if the loaded data holds no BAKERY category.
        val bakery = categories.first { it.getCode() == "BAKERY" }
        val filters = session.scope.getInstance(SetAffiliateCategoryFilterStateUseCase::class.java)
        val hasFilter = session.scope.getInstance(GetHasAffiliateCategoryFilterUseCase::class.java)

        // The filter is applied only when getAffiliates' last argument is true, as below.
        filters.setAffiliateCategoryFilterState(bakery, true)

        assertEquals(true, hasFilter.hasCategoryFilter())
        assertEquals(listOf("Boulangerie du Parc"), useCase.getAffiliates(ProductCode.RESTAURANT, null, 45.80, 4.80, 45.70, 4.90, true).map { it.getBrandText() })
        // The filter state persists between calls until it is switched off again.
        filters.setAffiliateCategoryFilterState(bakery, false)
        assertEquals(false, hasFilter.hasCategoryFilter())
    }
}
