/*
 * Turns a Retrofit response into a Result: any successful HTTP status becomes Success(true), and
 * any other status becomes a ServerError with that code and a fixed message, without reading the
 * body.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

class JsonElementResponseToBoolean : Mapper<Response<JsonElement>, Result<Boolean>> {
    override fun mapFrom(obj: Response<JsonElement>): Result<Boolean> {
        return if(obj.isSuccessful) Result.Success(obj.isSuccessful)
        else Result.Failure(Error.ServerError(obj.code(), "Something went wrong, error not specified by the server"))
    }
}
