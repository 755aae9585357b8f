package com.brarilia.brarilia.truckstop.model.parceler

import android.os.Parcel
import com.google.gson.Gson
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import kotlinx.android.parcel.Parceler

// The whole entity travels through the parcel as a single JSON string.
object TruckStopEntityParceler : Parceler<TruckStopEntity> {
    override fun create(parcel: Parcel): TruckStopEntity {
        // Must read exactly the single string write() stored, so both sides have to change
        // together.
        return Gson().fromJson(parcel.readString(), TruckStopEntity::class.java)
    }

    override fun TruckStopEntity.write(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }
}
