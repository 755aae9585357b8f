/*
 * Rebuilds a Shown truck-stop preview state from a parcel holding an entry count, then for each
 * entry a presence flag and, when nonzero, a model read by its CREATOR.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcel
import android.os.Parcelable

class TruckStopPreviewShownCreator : Parcelable.Creator<TruckStopPreviewState.Shown> {

    override fun createFromParcel(parcel: Parcel): TruckStopPreviewState.Shown {
        val length = parcel.readInt()
        val arrayList = ArrayList<TruckStopsPreviewModel?>(length)
        for (i in 0 until length) {
            // A flag of 0 stores null, e.g. count 2 with flags 0 and 1 gives [null, model].
            arrayList.add(
                if (parcel.readInt() == 0) null else TruckStopsPreviewModel.CREATOR.createFromParcel(parcel)
            )
        }
        return TruckStopPreviewState.Shown(arrayList)
    }

    override fun newArray(size: Int): Array<TruckStopPreviewState.Shown?> {
        return arrayOfNulls(size)
    }
}
