/*
 * Rebuilds a StatusUiModel from a Parcel by reading its three resource ids in the order
 * StatusUiModel.writeToParcel writes them: title, then foreground colour, then background colour.
 */
package com.brarilia.brarilia.weighstations.model

import android.os.Parcel
import android.os.Parcelable

class StatusUiModelCreator : Parcelable.Creator<WeighStationUiModel.StatusUiModel> {
    override fun createFromParcel(parcel: Parcel): WeighStationUiModel.StatusUiModel {
        // All three values are plain ints, so a change in order on only one side would swap fields
        // without any error.
        val title = parcel.readInt()
        val foregroundColor = parcel.readInt()
        val backgroundColor = parcel.readInt()

        return WeighStationUiModel.StatusUiModel(title, foregroundColor, backgroundColor)
    }

    override fun newArray(i: Int): Array<WeighStationUiModel.StatusUiModel?> = arrayOfNulls(i)
}
