/*
 * Enumerates location shortcut choices and makes them Parcelable by writing each constant's name
 * to the parcel and rebuilding the constant from that name.
 */
package com.brarilia.brarilia.location.model

import android.os.Parcel
import android.os.Parcelable

enum class LocationShortcutOption : Parcelable {
    ANYWHERE, MY_LOCATION, NONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LocationShortcutOption> {
        override fun createFromParcel(parcel: Parcel?): LocationShortcutOption? {
            // A null parcel or null string yields null; a name matching no constant makes valueOf
            // throw IllegalArgumentException.
            return parcel?.readString()?.let { name -> LocationShortcutOption.valueOf(name) }
        }

        override fun newArray(size: Int): Array<LocationShortcutOption?>? {
            return arrayOfNulls(size)
        }
    }
}
