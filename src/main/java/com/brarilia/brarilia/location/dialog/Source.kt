package com.brarilia.brarilia.location.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the location-required dialog was opened from; it picks the dialog's description. Each
 * source is one instance that parcels as one int.
 */
sealed class Source : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    object Checkout : Source() {
        @JvmField
        val CREATOR: Parcelable.Creator<Checkout> = CheckoutSourceCreator()
    }

    object Map : Source() {
        @JvmField
        val CREATOR: Parcelable.Creator<Map> = MapSourceCreator()
    }
}
