package com.brarilia.brarilia.truckstop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.fuelsearch.viewmodel.state.CurrentLocationState
import com.brarilia.brarilia.maps.mapper.PointEntityToLatLng
import com.brarilia.brarilia.truckstop.event.TruckStopMapStyleEventProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The [com.brarilia.brarilia.base.BaseViewModel] for the full screen truck stop map.
 *
 * @property getCurrentLocationUseCase Use case responsible for retrieving current GPS coordinates.
 */
internal class TruckStopFullScreenMapViewModel(
    private val getCurrentLocationUseCase: SimpleUseCase<PointEntity>
) : BaseViewModel() {

    private val currentLocationState = MutableLiveData<CurrentLocationState>()

    private val defaultMapStyle = MutableLiveData<MapStyle>()

    /**
     * Observer can obtain state of last known current location of the device.
     * */
    fun getCurrentLocationObservable(): LiveData<CurrentLocationState> = currentLocationState

    /**
     * Observer can obtain the default map style for the user.
     * */
    fun getMapStyleObservable(): LiveData<MapStyle> = defaultMapStyle

    /**
     * Retrieves the current location of the device.
     * Will notify via [getCurrentLocationObservable].
     * */
    fun searchCurrentLocation() {
        // Each call launches on IO and hands the job over under "current-location", so a repeated
        // request goes through the same identifier as the earlier one.
        runJobAndCancelPrevious(jobName = "current-location", job = viewModelScope.launch(Dispatchers.IO) {
            when (val result = getCurrentLocationUseCase.getResult()) {
                is Result.Success -> {
                    // postValue is required here because the coroutine runs off the main thread,
                    // where setting value directly is not allowed.
                    currentLocationState.postValue(
                        CurrentLocationState.Successful(
                            location = PointEntityToLatLng.mapFrom(result.data)
                        )
                    )
                }
                is Result.Failure -> {
                    // The failure state carries no error details, so observers only learn that no
                    // location was obtained.
                    currentLocationState.postValue(CurrentLocationState.Failure())
                }
            }
        })
    }

    /**
     * Sets the default map style.
     *
     * @param mapStyle Map style to use.
     * */
    fun setDefaultMapStyle(mapStyle: MapStyle) {
        // Assigning value directly means this must be called on the main thread.
        this.defaultMapStyle.value = mapStyle
    }

    /**
     * Toggles between the normal and hybrid map styles and broadcasts the change.
     * */
    fun switchDefaultMapStyle() {
        runJobAndCancelPrevious("switch-default-map-style", viewModelScope.launch(Dispatchers.Unconfined) {
            // Any style other than NORMAL, including no style set yet (null), switches to NORMAL.
            val mapStyle = if (defaultMapStyle.value == MapStyle.NORMAL) MapStyle.HYBRID else MapStyle.NORMAL

            // The style-changed event goes out before the LiveData update, and postValue delivers
            // later, so event listeners see the new style first.
            TruckStopMapStyleEventProvider.postEvent(TruckStopMapStyleEventProvider.MapStyleChanged(mapStyle))

            defaultMapStyle.postValue(mapStyle)
        })
    }
}
