/*
 * Two block kinds, each carrying a display string, are parcelled by writing the constant's name
 * and restored through valueOf on that name.
 */
package com.brarilia.brarilia.twofaverification.state

import android.os.Parcel
import android.os.Parcelable

enum class TwoFaBlockType(val blockType: String): Parcelable {
    HARD_BLOCK(blockType = "hard block"),
    SOFT_BLOCK(blockType = "soft block");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name, not blockType, is written because createFromParcel looks the constant up by
        // name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TwoFaBlockType> {
                // Throws if the string read is null or matches no constant name.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                override fun newArray(size: Int) =
                    arrayOfNulls<TwoFaBlockType>(size)
            }
    }
}
