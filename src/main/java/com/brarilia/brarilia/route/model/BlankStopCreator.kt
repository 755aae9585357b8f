/*
 * Parcelable creator for Blank stops. It reads back the single id string that Blank.writeToParcel
 * writes.
 */
package com.brarilia.brarilia.route.model

import android.os.Parcel
import android.os.Parcelable

class BlankStopCreator : Parcelable.Creator<RouteStopModel.Blank> {

    /**
     * The !! throws if the parcel holds a null string at this position.
     */
    override fun createFromParcel(parcel: Parcel): RouteStopModel.Blank =
        RouteStopModel.Blank(parcel.readString()!!)

    override fun newArray(size: Int): Array<RouteStopModel.Blank?> = arrayOfNulls(size)

}
