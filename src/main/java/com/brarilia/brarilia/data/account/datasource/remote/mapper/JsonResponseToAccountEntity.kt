/*
 * Builds an AccountEntity from a login-style JSON body. Five top-level strings become the
 * AuthenticationCredentialsEntity, and the nested "driver" object is parsed into the UserEntity.
 * mapResponse receives the already parsed body along with the raw response. Nothing here catches
 * exceptions, so a missing key or a value of the wrong type throws out of mapResponse.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

class JsonResponseToAccountEntity : DefaultApiResponseMapper<AccountEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<AccountEntity> {
        // get returns null for an absent key, so calling asString on it throws; all five keys must
        // be present.
        val csrf: String = body.get("csrf").asString
        val accessToken: String = body.get("access").asString
        val accessExpiration: String = body.get("access_expires_at").asString
        val refreshToken: String = body.get("refresh").asString
        val refreshExpiration: String = body.get("refresh_expires_at").asString
        // The snake_case naming policy maps camelCase fields to underscored keys, so driverType is
        // read from driver_type.
        val userEntity: UserEntity = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson<UserEntity>(body.getAsJsonObject("driver"), object : TypeToken<UserEntity>() {}.type)

        // driverInfo is filled only after parsing, by looking up the parsed driverType in
        // DriverTypes.
        userEntity.driverInfo = DriverTypes.getDriverType(userEntity.driverType)
        val credentialsEntity: AuthenticationCredentialsEntity = AuthenticationCredentialsEntity(accessToken, accessExpiration, refreshToken, refreshExpiration,csrf)
        val accountEntity: AccountEntity = AccountEntity(userEntity, credentialsEntity)
        return Result.Success(accountEntity)
    }
}
