/*
 * Lets a ReservationEntity travel in a Parcel by serializing it to a single JSON string with Gson.
 * create reads back exactly the one string that write stores, so the two must stay symmetric.
 */
package com.brarilia.brarilia.reservation.model

import android.os.Parcel
import com.google.gson.Gson
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import kotlinx.android.parcel.Parceler

object ReservationEntityParceler : Parceler<ReservationEntity> {

    override fun create(parcel: Parcel): ReservationEntity {
        val gson: Gson = Gson()
        val json: String? = parcel.readString()
        val reservationEntity: ReservationEntity = gson.fromJson(json, ReservationEntity::class.java)
        return reservationEntity
    }

    override fun ReservationEntity.write(parcel: Parcel, flags: Int) {
        val gson = Gson()
        val json: String = gson.toJson(this)
        parcel.writeString(json)
    }
}
