/*
 * Parcelable UI models for the three kinds of place a search can show: the current location, a
 * searched place and a truck stop. Each subtype writes its own fields, and a matching creator
 * reads them back in the same order. Every CurrentPlaceUiModel equals every other, while the other
 * two compare only by entity id.
 */
package com.brarilia.brarilia.fuelsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

sealed class PlaceUiModel(): Parcelable {

    class CurrentPlaceUiModel(
        val titleRes: Int = R.string.title_current_location,
        val entity: PointEntity? = null
    ) : PlaceUiModel() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleRes)
            // The entity is stored as a Gson JSON string after the int; CurrentPlaceCreator reads
            // them in this order.
            dest.writeString(Gson().toJson(entity))
        }

        override fun describeContents(): Int = 0

        /**
         * Every instance shares the class hash, matching equals, which ignores titleRes and
         * entity.
         */
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return other is CurrentPlaceUiModel
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CurrentPlaceUiModel> = CurrentPlaceCreator()
        }
    }

    class SearchedPlaceUiModel(
        val placeEntity: PlaceEntity,
        val name: String,
        val isSaved: Boolean
    ) : PlaceUiModel() {

        /**
         * Derives the shown name from the entity's displayName().
         */
        constructor(entity: PlaceEntity, isSaved: Boolean) : this(
            entity,
            entity.displayName(),
            isSaved,
        )

        /**
         * Order must match SearchedPlaceCreator: entity JSON, name, then isSaved as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Gson().toJson(placeEntity))
            dest.writeString(name)
            dest.writeInt(if (isSaved) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun hashCode(): Int {
            return placeEntity.id.hashCode()
        }

        /**
         * Only the entity id counts, so two models differing in name or isSaved are equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SearchedPlaceUiModel) {
                other.placeEntity.id == this.placeEntity.id
            } else {
                false
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchedPlaceUiModel> = SearchedPlaceCreator()
        }
    }

    class TruckStopModel(val truckStop: TruckStopMinimalUiModel) : PlaceUiModel() {
        override fun describeContents(): Int = 0

        /**
         * Writes only the truck stop's own fields, with no prefix, so TruckStopModelCreator can
         * hand the parcel straight to TruckStopMinimalUiModel.CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            truckStop.writeToParcel(dest, flags)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is TruckStopModel) {
                other.truckStop.entity.id == this.truckStop.entity.id
            } else false
        }

        override fun hashCode(): Int = truckStop.entity.id.hashCode()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TruckStopModel> = TruckStopModelCreator()
        }
    }
}
