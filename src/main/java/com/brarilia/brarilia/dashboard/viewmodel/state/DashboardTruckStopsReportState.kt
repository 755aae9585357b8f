/*
 * Models the dashboard's truck stop report as parcelable states: two list-carrying classes for
 * nearest or featured stops, singleton objects for all stops, empty and failure, and a nested
 * reason type. Each list state writes a count followed by each stop, and its creator reads the
 * count back and rebuilds that many stops in the same order. Each singleton writes one int that
 * its creator reads and discards, returning the same object.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

sealed class DashboardTruckStopsReportState : Parcelable {

    /**
     * Paired with OnlyNearestTruckStopsCreator, so the write order here must match the read order
     * there; for example, three stops write the int 3 followed by three stop records.
     */
    class OnlyNearestTruckStops(val truckStops: ArrayList<TruckStopMinimalUiModel>) :
        DashboardTruckStopsReportState() {

        override fun describeContents(): Int = 0

        // Writes the count first, then each truck stop in order
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // An empty list writes only 0, and the creator then reads no stops.
            dest.writeInt(truckStops.size)
            for (truckStop in truckStops) {
                truckStop.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnlyNearestTruckStops> = OnlyNearestTruckStopsCreator()
        }
    }

    /**
     * Uses the same count-then-stops layout as the nearest variant but is read back by
     * OnlyFeaturedTruckStopsCreator.
     */
    class OnlyFeaturedTruckStops(val truckStops: ArrayList<TruckStopMinimalUiModel>) :
        DashboardTruckStopsReportState() {

        override fun describeContents(): Int = 0

        // Writes the count first, then each truck stop in order
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(truckStops.size)
            for (truckStop in truckStops) {
                truckStop.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnlyFeaturedTruckStops> = OnlyFeaturedTruckStopsCreator()
        }
    }

    /**
     * Because the creator returns this same object, reference equality still holds after a trip
     * through a parcel.
     */
    data object AllTruckStops : DashboardTruckStopsReportState() {
        @JvmField
        val CREATOR: Parcelable.Creator<AllTruckStops> = AllTruckStopsCreator()

        override fun describeContents(): Int = 0

        // Marker value for the singleton instance
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Empty : DashboardTruckStopsReportState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyCreator()

        override fun describeContents(): Int = 0

        // Marker value for the singleton instance
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Does not extend DashboardTruckStopsReportState, so these reasons are a separate hierarchy
     * from the report states.
     */
    sealed class LoadFailedReason : Parcelable {
        data object Empty : LoadFailedReason() {
            @JvmField
            val CREATOR: Parcelable.Creator<Empty> = LoadFailedReasonEmptyCreator()

            override fun describeContents(): Int = 0

            // Marker value for the singleton instance
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        data object Error : LoadFailedReason() {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = LoadFailedReasonErrorCreator()

            override fun describeContents(): Int = 0

            // Marker value for the singleton instance
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

    }

    data object Failure : DashboardTruckStopsReportState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Failure> = FailureCreator()

        override fun describeContents(): Int = 0

        // Marker value for the singleton instance
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
