/*
 * Parcels a PlaceEntity as one Gson JSON string and rebuilds it from that string, so write and
 * create must use the same format.
 */
package com.brarilia.brarilia.fuelsearch.model.parceler

import android.os.Parcel
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import kotlinx.android.parcel.Parceler

object PlaceEntityParceler : Parceler<PlaceEntity> {

    override fun PlaceEntity.write(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun create(parcel: Parcel): PlaceEntity {
        return Gson().fromJson(parcel.readString(), PlaceEntity::class.java)
    }
}
