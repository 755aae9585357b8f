/*
 * Maps a languages response to a list of strings, parsed with a default Gson. It succeeds only
 * when "data" exists and is a JSON array, so {"data":["en","pt"]} gives ["en","pt"]. Anything else
 * becomes a ServerError carrying the HTTP code.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

object JsonResponseToLanguages : DefaultApiResponseMapper<List<String>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<String>> {
        if (body.has("data")) {
            if (body["data"].isJsonArray) {
                val type = object : TypeToken<List<String>>() {}.type
                return Result.Success(Gson().fromJson(body.getAsJsonArray("data"),type))
            }
        }
        return Result.Failure(Error.ServerError(response.code(), "Bad response!"))
    }
}
