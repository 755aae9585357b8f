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
        // Reads back the constant's name (as case 22 of com.facebook.share.model.b, the creator
        // that R8 merged several models into, which stays out of the build).
        @JvmField
        val CREATOR: Parcelable.Creator<FindFuelDrawerTab> = object : Parcelable.Creator<FindFuelDrawerTab> {
            override fun createFromParcel(parcel: Parcel): FindFuelDrawerTab = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FindFuelDrawerTab?> = arrayOfNulls(size)
        }
    }
}
