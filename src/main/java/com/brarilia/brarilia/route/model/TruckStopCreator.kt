/*
 * Rebuilds a RouteStopModel.TruckStop from a Parcel, handing the leading part to
 * TruckStopMinimalUiModel's own creator.
 */
package com.brarilia.brarilia.route.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopCreator: Parcelable.Creator<RouteStopModel.TruckStop> {
    override fun createFromParcel(parcel: Parcel): RouteStopModel.TruckStop {
        // That creator consumes its fields from the same parcel first, which leaves the read
        // position at the two strings that follow; a null string throws through !!.
        return RouteStopModel.TruckStop(
            TruckStopMinimalUiModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<RouteStopModel.TruckStop?> {
        return arrayOfNulls(size)
    }
}
