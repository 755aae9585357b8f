/*
 * Pairs a display text with its numeric value, written to a Parcel as a string then a double.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class UnitUiModel(
    val text: String,
    val value: Double
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UnitUiModel> =
            ModelParcelableCreator<UnitUiModel>(22) as Parcelable.Creator<UnitUiModel>
    }

    override fun describeContents(): Int = 0

    /**
     * Parent models call this directly, so no class marker precedes the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeDouble(value)
    }
}
