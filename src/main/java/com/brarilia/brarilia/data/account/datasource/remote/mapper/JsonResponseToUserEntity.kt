/*
 * Reads the "data" object of a response body into a UserEntity using snake_case field naming. It
 * then fills driverInfo by looking up the parsed driverType in DriverTypes.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

class JsonResponseToUserEntity : DefaultApiResponseMapper<UserEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<UserEntity> {
        // The cast throws if "data" is absent (null) or is not a JSON object, and nothing here
        // catches it.
        val driver : UserEntity = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson(body.get("data") as JsonObject, object : TypeToken<UserEntity>() {}.type)
        driver.driverInfo = DriverTypes.getDriverType(driver.driverType)
        return Result.Success(driver)
    }
}
