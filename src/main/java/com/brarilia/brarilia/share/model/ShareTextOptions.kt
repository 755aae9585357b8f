/*
 * Carries six optional share texts and targets across Parcel boundaries. writeToParcel emits them
 * as strings, and CREATOR supplies the matching reader.
 */
package com.brarilia.brarilia.share.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.location.model.ModelParcelableCreator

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
     * All six fields are written in declaration order, nulls included. Reading must follow the
     * same order, or values land in the wrong fields.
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
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ShareTextOptions> =
            ModelParcelableCreator<ShareTextOptions>(11) as Parcelable.Creator<ShareTextOptions>
    }

}
