/*
 * Parcels a nullable PointEntity as a Gson JSON string; a null point is written as the JSON
 * literal null, which fromJson reads back as null.
 */
package com.brarilia.brarilia.fuelsearch.model.parceler

import android.os.Parcel
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import kotlinx.android.parcel.Parceler

object PointEntityParceler : Parceler<PointEntity?> {

    override fun PointEntity?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun create(parcel: Parcel): PointEntity? {
        return Gson().fromJson(parcel.readString(), PointEntity::class.java)
    }
}
