/*
 * Turns a parcel back into the single Empty truck-stop preview state and makes null-filled arrays
 * for it.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcel
import android.os.Parcelable

class TruckStopPreviewEmptyCreator : Parcelable.Creator<TruckStopPreviewState.Empty> {

    override fun createFromParcel(parcel: Parcel): TruckStopPreviewState.Empty {
        // Value unused; read only to step past it.
        parcel.readInt()
        return TruckStopPreviewState.Empty
    }

    override fun newArray(size: Int): Array<TruckStopPreviewState.Empty?> {
        return arrayOfNulls(size)
    }
}
