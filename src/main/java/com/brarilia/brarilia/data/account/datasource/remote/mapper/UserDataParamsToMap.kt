/*
 * Builds the request map for a user-data update. Each non-null field of UserDataParams is copied
 * under its snake_case API key into an inner map, and that map is wrapped as {"driver": ...}. Null
 * fields are left out entirely, so only the values that are set get sent.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.Mapper

object UserDataParamsToMap: Mapper<UserDataParams, HashMap<String, Any>> {
    override fun mapFrom(obj: UserDataParams): HashMap<String, Any> {

        val driver : HashMap<String, Any> = hashMapOf()
        obj.firstName?.let { driver["first_name"] = it }
        obj.lastName?.let { driver["last_name"] = it }
        obj.email?.let { driver["email"] = it }
        obj.driverType?.let { driver["driver_type"] = it }
        obj.driverRange?.let { driver["driver_range"] = it }
        obj.phone?.let { driver["phone"] = it }
        obj.waitingListAskedAt?.let { driver["waiting_list_asked_at"] = it }
        obj.dateOfBirth?.let { driver["birth_date"] = it }
        obj.mcNumber?.let { driver["mc_number"] = it }
        obj.usDotNumber?.let { driver["usdot_number"] = it }
        obj.truckNumber?.let { driver["truck_number"] = it }
        obj.carrierName?.let { driver["carrier_name"] = it }
        obj.radarBetaEnabled?.let { driver["radar_beta_enabled"] = it }
        obj.socialDisplayName?.let { driver["social_display_name"] = it }
        obj.socialDisplayNamePrivate?.let { driver["social_display_name_private"] = it }
        obj.language?.let { driver["language"] = it }
        // referralSource is converted with toInt() and sent as an Int under referral_source_id.
        obj.referralSource?.let { driver["referral_source_id"] = it.toInt() }
        val truckMpg = obj.truckMpg
        val truckTankGallons = obj.truckTankGallons
        // mpg and tank_gallons are grouped under current_vehicle when either one is set, and the
        // unset one is sent as null. For example, mpg 6.5 with no tank size gives {"mpg": 6.5,
        // "tank_gallons": null}.
        if (truckMpg != null || truckTankGallons != null) driver["current_vehicle"] = mapOf(
            "mpg" to truckMpg,
            "tank_gallons" to truckTankGallons
        )

        return hashMapOf("driver" to driver)
    }
}
