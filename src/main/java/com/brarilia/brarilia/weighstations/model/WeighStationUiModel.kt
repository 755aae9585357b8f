/*
 * Holds one weigh station in display form together with the domain entity it came from, and makes
 * both Parcelable. StatusUiModel writes its three resource ids, which StatusUiModelCreator reads
 * back. The outer model writes its fields in a fixed order that WeighStationUiModelCreator
 * mirrors, with a presence marker for the optional status and Gson JSON for the entity. Equality
 * and hashing rest only on the entity, so models whose other fields differ still compare equal
 * when their entities are equal.
 */
package com.brarilia.brarilia.weighstations.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.DurationFormatter
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import java.util.Date

data class WeighStationUiModel(
    val name: String,
    val address: String,
    val location: LatLng,
    val subscribed: Boolean,
    val statusModel: StatusUiModel?,
    val entity: WeighStationEntity
) : Parcelable {
    /**
     * Set by formatLastUpdated. Because it is declared in the body, it is left out of copy,
     * toString and equality, and it is not written to the parcel.
     */
    var lastUpdatedText: String? = null

    data class StatusUiModel(
        @StringRes
        val title: Int,
        @ColorRes
        val foregroundColor: Int,
        @ColorRes
        val backgroundColor: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(title)
            dest.writeInt(foregroundColor)
            dest.writeInt(backgroundColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StatusUiModel> = StatusUiModelCreator()
        }
    }

    /**
     * Formats the time from the latest update's createdAt to now and stores the result in
     * lastUpdatedText. A null or blank formatter result becomes the just-now string. A null
     * createdAt returns an empty string and leaves lastUpdatedText as it was.
     */
    fun formatLastUpdated(context: Context): String {
        entity.lastUpdate.createdAt?.let { createdAt ->
            lastUpdatedText =
                DurationFormatter.formatDuration(context, createdAt, Date()).takeUnless {
                    it.isNullOrBlank()
                } ?: context.getString(R.string.title_just_now)

            return lastUpdatedText.orEmpty()
        } ?: return ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeParcelable(location, flags)
        dest.writeInt(if (subscribed) 1 else 0)
        // The marker tells the creator whether three status ints follow; a NO_DATA station writes
        // only the 0.
        if (statusModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            statusModel.writeToParcel(dest, flags)
        }
        // The entity is parcelled as its JSON form
        dest.writeString(Gson().toJson(entity))
    }

    // Two models are the same station when their entities are equal
    override fun equals(other: Any?): Boolean =
        other is WeighStationUiModel && other.entity == entity

    /**
     * Hashing only the entity keeps hashCode consistent with equals, so sets and map keys treat
     * equal entities as one station.
     */
    override fun hashCode(): Int = entity.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeighStationUiModel> = WeighStationUiModelCreator()
    }
}
