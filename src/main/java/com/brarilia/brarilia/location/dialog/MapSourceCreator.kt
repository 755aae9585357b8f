package com.brarilia.brarilia.location.dialog

import android.os.Parcel
import android.os.Parcelable

class MapSourceCreator : Parcelable.Creator<Source.Map> {

    override fun createFromParcel(parcel: Parcel): Source.Map {
        return parcel.run {
            readInt() // the stored int is not needed
            // Every parcel restores the same Source.Map object, so identity comparisons still
            // hold.
            Source.Map
        }
    }

    override fun newArray(size: Int): Array<Source.Map?> = arrayOfNulls(size)
}
