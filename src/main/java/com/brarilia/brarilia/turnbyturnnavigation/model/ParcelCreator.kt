package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * The navigation models read themselves back from a parcel in their writeToParcel order. These are
 * the same reads as location's merged ModelParcelableCreator (cases 15-22), which waits on classes
 * of other parts to come into the build.
 */
internal inline fun <reified T> parcelCreator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = read(parcel)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/** A count followed by that many items, each read by [read]. */
internal inline fun <T> Parcel.readList(read: (Parcel) -> T): ArrayList<T> =
    ArrayList<T>().also { list -> repeat(readInt()) { list.add(read(this)) } }

@Suppress("DEPRECATION")
internal fun Parcel.readLatLng(): LatLng? = readParcelable(LatLng::class.java.classLoader)
