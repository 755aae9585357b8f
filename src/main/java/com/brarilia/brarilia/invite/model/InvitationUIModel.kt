/*
 * Carries an invitee's name and optional phone and e-mail across a Parcel: writeToParcel writes
 * the three strings and CREATOR rebuilds the model from them.
 */
package com.brarilia.brarilia.invite.model

import android.os.Parcel
import android.os.Parcelable

data class InvitationUIModel(val name: String,
                             val phone: String?,
                             val email: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InvitationUIModel> {
        override fun createFromParcel(parcel: Parcel) = InvitationUIModel(parcel)

        override fun newArray(size: Int) = Array<InvitationUIModel?>(size) { null }
    }

    /**
     * Reads in the same order writeToParcel writes them; a null name throws a NullPointerException
     * from the !! assertion.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!,
            parcel.readString(),
            parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(phone)
            writeString(email)
        }
    }
}
