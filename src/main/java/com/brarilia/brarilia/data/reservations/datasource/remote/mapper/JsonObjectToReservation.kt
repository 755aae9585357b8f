/*
 * Maps one reservation JSON object to a ReservationEntity. The host string is used to make icon
 * paths absolute and is passed on to the nested transaction mapper.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity

/**
 * id, gallons, truck_stop_id, created_at, expiration_date and truck_stop_name are read directly,
 * so a missing key throws and the whole mapping fails. Every other field goes through getOrNull
 * and may end up null.
 */
class JsonObjectToReservation(private val host: String) : Mapper<JsonObject, ReservationEntity> {
    override fun mapFrom(obj: JsonObject): ReservationEntity {
        return ReservationEntity(
            id = obj["id"].asString,
            gallons = obj["gallons"].asInt,
            truckStopId = obj["truck_stop_id"].asString,
            brariliaPrice = obj.getOrNull("brarilia_price")?.asDouble,
            brariliaCardPrice = obj.getOrNull("brarilia_card_price")?.asDouble,
            voucherCode = obj.getOrNull("voucher_code")?.asString,
            easyPayStatus = obj.getOrNull("easy_pay_status")?.asString?.uppercase()?.let {
                // The status is upper-cased to match BrariliaPayState constant names. An unknown
                // value becomes null instead of failing the whole mapping.
                try {
                    BrariliaPayState.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            },
            createdAt = obj["created_at"].asString,
            expirationDate = obj["expiration_date"].asString,
            truckStopName = obj["truck_stop_name"].asString,
            truckStopLocation = obj.getOrNull("truck_stop_location")?.asString,
            icon = obj.getOrNull("icon")?.asString?.takeIf {
                it.isNotBlank() && it != "not_image_yet"
            }?.let {
                host + it
            },
            transaction = obj.getOrNull("transaction")?.asJsonObject?.let {
                JsonObjectToFuelTransaction(host).mapFrom(it)
            },
            clientSecret = obj.getOrNull("stripe_client_secret")?.asString,
            paymentToken = obj.getOrNull("payment_token")?.asString,
            showCashierFuelCode = obj.getOrNull("show_cashier_fuel_code")?.asBoolean,
            truckStopHasParking = obj.getOrNull("truck_stop_has_parking")?.asBoolean,
            authorizationAmount = obj.getOrNull("authorization_amount")?.asDouble
        )
    }
}
