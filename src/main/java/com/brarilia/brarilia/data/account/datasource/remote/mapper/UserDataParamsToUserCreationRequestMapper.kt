/*
 * Converts UserDataParams into a DriverRequestDataModel by copying each field one-to-one into a
 * nested UserDataModel. Unlike UserDataParamsToMap, it does not filter out null values here.
 * Whether nulls appear in the request depends on how the model is serialized.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.brarilia.brarilia.data.account.datasource.remote.model.CurrentVehicleDataModel
import com.brarilia.brarilia.data.account.datasource.remote.model.DriverRequestDataModel
import com.brarilia.brarilia.data.account.datasource.remote.model.UserDataModel
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.Mapper

class UserDataParamsToUserCreationRequestMapper : Mapper<UserDataParams, DriverRequestDataModel> {

    override fun mapFrom(obj: UserDataParams): DriverRequestDataModel {
        // The nested CurrentVehicleDataModel is always built, even when both mpg and tankGallons
        // are null, so every request model carries a vehicle object.
        return DriverRequestDataModel(
            UserDataModel(
                email = obj.email,
                password = obj.password,
                firstName = obj.firstName,
                lastName = obj.lastName,
                driverType = obj.driverType,
                referralCode = obj.referralCode,
                phone = obj.phone,
                elegibleForPromotion = obj.elegibleForPromotion,
                dateOfBirth = obj.dateOfBirth,
                usDotNumber = obj.usDotNumber,
                mcNumber = obj.mcNumber,
                truckNumber = obj.truckNumber,
                driverRange = obj.driverRange,
                currentVehicle = CurrentVehicleDataModel(
                    mpg = obj.truckMpg,
                    tankGallons = obj.truckTankGallons
                ),
                defaultClientTab = obj.defaultClientTab
            )
        )
    }

}
