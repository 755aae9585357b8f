/*
 * Holds the load board search form in plain mutable properties: pickup and drop-off places, dates
 * and radius. loadCurrentLocation fills myLocation and posts searchResults, and the update methods
 * set the dates. search reads all of these at the moment it runs and posts a LoadSearchModel on
 * navigationEvent.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.loadboard.usecase.GetBookingIntentsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckEquipmentParamsUseCase
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.loadboard.model.FindLoadRadius
import com.brarilia.brarilia.loadboard.model.LoadBoardSearchSettings
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class LoadBoardSearchViewModel(
    val getCurrentLocationUseCase: SimpleUseCase<PointEntity>,
    val getTruckEquipmentParamsUseCase: GetTruckEquipmentParamsUseCase,
    val getBookingIntentsUseCase: GetBookingIntentsUseCase,
    val getLoadBoardAiAvailabilityUseCase: GetLoadBoardAiAvailabilityUseCase,
    val errorManager: ErrorReporter,
) : JobsViewModel() {
    var filter: FindLoadRadius = FindLoadRadius.DEFAULT
    val searchResults = MutableLiveData<LoadBoardSearchSettings>()
    /**
     * Starts at point 0.0, 0.0 and is replaced only when loadCurrentLocation gets a point; search
     * sends it as the pickup location.
     */
    var myLocation: LocationSearchResult = LocationSearchResult.MyLocation(LocationEntity(PointEntity(0.0, 0.0)))
    /**
     * Drop-off location for search; it stays Anywhere unless something changes it.
     */
    var searchLocation: LocationSearchResult = LocationSearchResult.Anywhere
    val isLoading = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    val filterState = MutableLiveData<Any>()
    val navigationEvent = MutableLiveData<Any>()
    val aiBannerState = MutableLiveData<Boolean>()
    /**
     * Dates as yyyy-MM-dd strings; they are empty until set, and search sends them as they are.
     */
    var fromDate = ""
    var toDate = ""

    fun updateToDate(date: Instant) {
        // The date is the calendar day in UTC, not in the device zone, so an instant late in the
        // evening west of UTC gives the next day. If formatting throws, the catch yields null and
        // the elvis return keeps the previous toDate.
        this.toDate = try {
            val pattern = "yyyy-MM-dd"
            val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneOffset.UTC)
            formatter.format(date)
        } catch(e: Exception) {
            e.printStackTrace()
            null
        } ?: return
    }

    fun updateFromDate(date: Instant) {
        // Same formatting as updateToDate; a failure leaves fromDate as it was.
        this.fromDate = try {
            val pattern = "yyyy-MM-dd"
            val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneOffset.UTC)
            formatter.format(date)
        } catch(e: Exception) {
            e.printStackTrace()
            null
        } ?: return
    }

    /**
     * Posts the search the form describes (navigationEvent): its dates, places and radius, with
     * the truck's saved equipment as both the filter and its default. Without saved equipment the
     * search names none.
     */
    suspend fun search() {
        // A failed lookup is not reported: it becomes an empty list, and the search is still
        // posted.
        val equipment = getTruckEquipmentParamsUseCase.getResult().dataOrNull?.equipmentList.orEmpty()
        // originalDropOffDate gets the same toDate, so both drop-off date fields match in the
        // request.
        navigationEvent.postValue(
            LoadSearchModel(
                pickUpDate = fromDate,
                pickUpLocation = myLocation,
                searchRadius = filter.radius,
                dropOffDate = toDate,
                dropOffLocation = searchLocation,
                equipmentList = equipment,
                originalDropOffDate = toDate,
                defaultEquipmentList = equipment
            )
        )
    }

    /**
     * Whether the "talk to us" banner shows (the load board AI flag).
     */
    suspend fun loadAiBannerState() {
        aiBannerState.postValue(getLoadBoardAiAvailabilityUseCase.getResult().isDataTrue())
    }
}
