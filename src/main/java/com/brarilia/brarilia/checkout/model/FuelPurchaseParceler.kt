/*
 * Lets a transaction entity travel in a Parcel as one JSON string. write serializes it with
 * underscore-separated field names, and create parses that string and rebuilds the entity through
 * the same JSON-to-transaction mapper the realtime event path uses.
 */
package com.brarilia.brarilia.checkout.model

import android.os.Parcel
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import kotlinx.android.parcel.Parceler

object FuelPurchaseParceler : Parceler<TransactionEntity> {

    override fun create(parcel: Parcel): TransactionEntity {
        val obj = Gson().fromJson(parcel.readString(), JsonObject::class.java)
        return JsonObjectToFuelTransaction().mapFrom(obj)
    }

    /**
     * create depends on the key names written here.
     */
    override fun TransactionEntity.write(parcel: Parcel, flags: Int) {
        parcel.writeString(
            GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .toJson(this)
        )
    }
}
