/*
 * Rebuilds the Anywhere singleton from a parcel by skipping the one int marker that its
 * writeToParcel wrote, so later reads stay aligned.
 */
package com.brarilia.brarilia.location.model

import android.os.Parcel
import android.os.Parcelable

class AnywhereCreator: Parcelable.Creator<LocationSearchResult.Anywhere> {
    override fun createFromParcel(parcel: Parcel): LocationSearchResult.Anywhere {
        // consume the marker written by writeToParcel
        parcel.readInt()
        return LocationSearchResult.Anywhere
    }

    override fun newArray(size: Int): Array<LocationSearchResult.Anywhere?> {
        return arrayOfNulls(size)
    }
}
