/*
 * Holds optional text for a landing page screen and implements Parcelable by hand, so it can be
 * put into an Android Bundle or Intent. writeToParcel writes the eight strings in declaration
 * order, and CREATOR reads them back by position in that same order.
 */
package com.brarilia.brarilia.domain.msa.model

import android.os.Parcel
import android.os.Parcelable

data class MsaLandingPageUiModel(
    val image: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val order: String? = null,
    val heading: String? = null,
    val footnote: String? = null,
    val buttonText: String? = null,
    val disclosure: String? = null
) : Parcelable {
    /**
     * The write order must match the positional reads in createFromParcel. Reordering either side
     * shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.image)
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        dest.writeString(this.order)
        dest.writeString(this.heading)
        dest.writeString(this.footnote)
        dest.writeString(this.buttonText)
        dest.writeString(this.disclosure)
    }

    /**
     * Zero means the parcel carries no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsaLandingPageUiModel> {
        override fun createFromParcel(parcel: Parcel): MsaLandingPageUiModel {
            return MsaLandingPageUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MsaLandingPageUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
