package com.brarilia.brarilia.fuelsearch

import android.os.Looper
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.amenities.repository.AmenitiesRepository
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.parameters
import com.brarilia.brarilia.fuelsearch.model.AmenityFilterHeader
import com.brarilia.brarilia.fuelsearch.model.AmenityItem
import com.brarilia.brarilia.fuelsearch.viewmodel.AmenitiesFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The amenity filters the map offers, with the ones the map applies now selected. */
@RunWith(RobolectricTestRunner::class)
class MapFiltersTest {

    private val showers = AmenityEntity(name = "Showers", code = "showers")
    private val scales = AmenityEntity(name = "Scales", code = "scales")
    private val favorites = AmenityEntity.getFavoritesInstance("Show favorites")

    private fun viewModel(filterEnabled: Boolean): AmenitiesFilterViewModel {
        val amenities = fake<AmenitiesRepository>(
            "getAvailableForFilter" to { Result.Success(listOf(showers, scales)) },
            "deleteAvailableForFilter" to { Result.Success(true) },
            "saveAvailableForFilter" to { Result.Success(true) },
        )
        return AmenitiesFilterViewModel(GetAmenitiesFilterUseCase(amenities, parameters("map_filter_status" to filterEnabled)))
    }

    /** Runs the main looper until the filter list has been posted, or a few seconds have passed. */
    private fun AmenitiesFilterViewModel.awaitLoad() {
        val until = System.currentTimeMillis() + 5_000
        while (amenityStates.value == null && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `the applied filters come back selected and the count follows each pick`() {
        val viewModel = viewModel(filterEnabled = true)
        viewModel.requestFiltersList(arrayListOf(scales, favorites))
        viewModel.awaitLoad()

        val items = viewModel.amenityStates.value!!
        assertEquals(AmenityFilterHeader, items.first())
        assertEquals(listOf(false, true), items.drop(1).map { (it as AmenityItem).selected })
        assertEquals(2, viewModel.filterCount.value)
        assertEquals(true, viewModel.hasFavoritesFilter.value)

        viewModel.selectFilter(items[1] as AmenityItem, true)
        viewModel.selectFilter(AmenityItem(favorites, true), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(scales, showers), viewModel.selectedFilters)
        assertEquals(2, viewModel.filterCount.value)
        assertEquals(false, viewModel.hasFavoritesFilter.value)
    }

    @Test
    fun `a quick filter in the selection is dropped, and a disabled filter list shows nothing`() {
        val viewModel = viewModel(filterEnabled = true)
        viewModel.requestFiltersList(arrayListOf(AmenityEntity.getTop10Instance("Top 10"), showers))
        viewModel.awaitLoad()
        assertEquals(0, viewModel.filterCount.value)
        assertEquals(listOf(false, false), viewModel.amenityStates.value!!.drop(1).map { (it as AmenityItem).selected })

        val disabled = viewModel(filterEnabled = false)
        disabled.requestFiltersList(null)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(disabled.amenityStates.value)
    }
}
