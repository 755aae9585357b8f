/*
 * Builds onboarding previews of savings testimonials and of the truck stops around a given
 * location. loadTruckStopPreview turns the location into a north-east and south-west box, needs a
 * system identifier, then searches for stops in that box and maps them for display. Each load
 * posts Shown on success and Empty otherwise to its own LiveData, which the screen observes.
 */
package com.brarilia.brarilia.onboarding.pages.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.amplitude.experiment.storage.e
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.repository.SearchParams
import com.brarilia.brarilia.domain.onboarding.usecase.GetSavingsTestimonialsUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SearchTruckStopsInBoundsUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.onboarding.mapper.TruckStopPreviewMapper
import com.brarilia.brarilia.onboarding.model.SavingsTestimonialsModel
import com.brarilia.brarilia.onboarding.model.SavingsTestimonialsState
import com.brarilia.brarilia.onboarding.model.TruckStopPreviewState
import com.google.maps.android.SphericalUtil

class OnboardingPagesViewModelC(
    private val searchTruckStopsInBoundsUseCase: SearchTruckStopsInBoundsUseCase,
    private val getSavingsTestimonialsUseCase: GetSavingsTestimonialsUseCase,
    private val getSystemIdentifierUseCase: GetSystemIdentifierUseCase,
) : JobsViewModel() {
    val truckStopPreview = MutableLiveData<TruckStopPreviewState>()
    val savingsTestimonials = MutableLiveData<SavingsTestimonialsState>()

    suspend fun loadSavingsTestimonials() {
        val result = getSavingsTestimonialsUseCase.getResult()
        if(result is Result.Success) {
            // Each testimonial entity is copied field by field into the display model, and the
            // list is wrapped in an ArrayList for the Shown state.
            savingsTestimonials.postValue(SavingsTestimonialsState.Shown(ArrayList(result.data.map {
                SavingsTestimonialsModel(
                    driverName = it.driverName,
                    chain = it.chain,
                    smallBrandedPinUrl = it.smallBrandedPinUrl,
                    truckStopName = it.truckStopName,
                    amountSaved = it.amountSaved
                )
            })))
        } else {
            savingsTestimonials.postValue(SavingsTestimonialsState.Empty)
        }
    }

    suspend fun loadTruckStopPreview(location: Location) {
        // 50 miles in meters
        val radius = 50 / 0.000621371
        // 50 / 0.000621371 ≈ 80,467 m. Heading 45° places this corner that far north-east of the
        // location, about 56,900 m north and 56,900 m east of it; heading 225° below gives the
        // mirrored south-west corner.
        val northEast = SphericalUtil.computeOffset(
            LatLng(location.latitude, location.longitude),
            radius,
            45.0
        )
        val southWest = SphericalUtil.computeOffset(
            LatLng(location.latitude, location.longitude),
            radius,
            225.0
        )
        // A missing system identifier stops the load with Empty before any search is sent.
        val system = getSystemIdentifierUseCase.getResult().dataOrNull
        if (system == null) {
            truckStopPreview.postValue(TruckStopPreviewState.Empty)
            return
        }
        // Both corners go through e.m before the search, north-east first, then south-west, then
        // the system.
        val searchParams = SearchParams(
            e.m(northEast),
            e.m(southWest),
            system
        )

        val truckStopPreviewResult = searchTruckStopsInBoundsUseCase.getResult(searchParams)
        if (truckStopPreviewResult is Result.Success) {
            truckStopPreview.postValue(
                TruckStopPreviewState.Shown(
                    ArrayList(TruckStopPreviewMapper.mapFrom(
                        truckStopPreviewResult.data
                    ))
                )
            )
        } else {
            // Any failed search posts Empty, so observers can't tell a failure from an area with
            // no stops.
            truckStopPreview.postValue(TruckStopPreviewState.Empty)
        }
    }
}
