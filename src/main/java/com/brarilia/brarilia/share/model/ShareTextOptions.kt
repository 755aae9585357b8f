package com.brarilia.brarilia.share.model

import android.os.Parcel
import android.os.Parcelable

data class ShareTextOptions(
    val title: String?,
    val emailMessage: String?,
    val textMessage: String?,
    val emailSubject: String?,
    val emailTarget: String?,
    val smsTarget: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order; the creator must read them back in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(emailMessage)
        dest.writeString(textMessage)
        dest.writeString(emailSubject)
        dest.writeString(emailTarget)
        dest.writeString(smsTarget)
    }

    companion object {
        // Reads back in writeToParcel's order (as location's ModelParcelableCreator(11) does, which
        // waits on classes of other parts to come into the build).
        @JvmField
        val CREATOR: Parcelable.Creator<ShareTextOptions> = object : Parcelable.Creator<ShareTextOptions> {
            override fun createFromParcel(parcel: Parcel) = ShareTextOptions(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ShareTextOptions>(size)
        }
    }

}
