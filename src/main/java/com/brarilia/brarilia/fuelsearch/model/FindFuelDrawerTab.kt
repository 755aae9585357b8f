package com.brarilia.brarilia.fuelsearch.model

import android.os.Parcel
import android.os.Parcelable

enum class FindFuelDrawerTab : Parcelable {
    NEARBY,
    POPULAR,
    RECENT;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is written, so renaming a constant changes what earlier parcels
     * contain.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindFuelDrawerTab> = com.facebook.share.model.b(22)
    }
}
