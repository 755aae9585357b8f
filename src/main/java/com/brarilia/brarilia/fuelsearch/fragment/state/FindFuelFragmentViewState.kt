/*
 * Models the fuel search screen as one of three search states, each holding a view mode that is
 * either Map or Places. All of these types are parcelled by hand. Each writeToParcel writes its
 * fields, and a matching Creator in its own file reads them back in the same order, so a change to
 * either side needs the same change on the other.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import kotlin.jvm.JvmField

sealed class FindFuelFragmentViewState(
    open var viewMode: ViewMode
) : Parcelable {
    /**
     * Only route is written, so the restored copy gets a new ViewMode.Map() with no tab or model,
     * and any view mode set before parcelling is lost.
     */
    data class OptimizedRouteSearch(val route: String) : FindFuelFragmentViewState(ViewMode.Map()) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(route)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptimizedRouteSearch> = OptimizedRouteSearchCreator()
        }
    }
    class RouteSearch(viewMode: ViewMode) : FindFuelFragmentViewState(viewMode) {

        override var viewMode: ViewMode = viewMode

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the concrete ViewMode class ahead of its fields, so
            // RouteSearchCreator can rebuild either a Map or a Places.
            parcel.writeParcelable(viewMode, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RouteSearch> = RouteSearchCreator()
        }
    }
    class LocationSearch(viewMode: ViewMode) : FindFuelFragmentViewState(viewMode) {
        /**
         * Defaults to a map view with no tab and no model.
         */
        constructor() : this(
            ViewMode.Map()
        )

        override var viewMode: ViewMode = viewMode

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(viewMode, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationSearch> = LocationSearchCreator()
        }
    }

    sealed class ViewMode : Parcelable {
        class Places(
           val isEnabled: Boolean = false,
           val isSelected: Boolean = false
        ) : ViewMode() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Booleans are stored as 1 or 0, isEnabled first, which is the order
                // PlacesViewModeCreator reads them in.
                parcel.writeInt(if(isEnabled) 1 else 0)
                parcel.writeInt(if(isSelected) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Places> = PlacesViewModeCreator()
            }
        }

        class Map(
            var tab: FindFuelDrawerTab? = null,
            val model: WeighStationUiModel? = null
        ) : ViewMode() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Each nullable field is preceded by a 0/1 presence flag. For example, a null tab
                // with a model present writes 0, then 1, then the model's fields.
                if(tab == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // tab is a var, so the compiler cannot smart-cast it after the null check; the
                    // val model below can be smart-cast.
                    tab!!.writeToParcel(parcel, flags)
                }
                if(model == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    model.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Map> = MapViewModeCreator()
            }
        }
    }
}
