/*
 * Extracts playable video files from a response. For a successful HTTP status it walks
 * request.files.progressive in the body and turns each entry's "url" and "quality" strings into a
 * VideoResourceEntity. A null or empty progressive array yields an InternalError failure, and so
 * does a non-success status, whose message also carries the status code.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.remote.mapper

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.extension.isNullOrEmpty
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity
import retrofit2.Response

object JsonResponseToVideoResources :
    Mapper<Response<JsonObject>, Result<List<VideoResourceEntity>>> {

    override fun mapFrom(obj: Response<JsonObject>): Result<List<VideoResourceEntity>> {
        return if (obj.isSuccessful) {
            val responseBody = obj.body()
            // Safe calls mean that a null body or a null result at any level leaves
            // progressiveArray null, which the check below handles.
            val progressiveArray = responseBody?.getOrNull("request")
                ?.asJsonObject
                ?.getOrNull("files")
                ?.asJsonObject
                ?.getOrNull("progressive")
                ?.asJsonArray

            if (progressiveArray.isNullOrEmpty()) {
                Result.Failure(Error.InternalError(message = "Bad response"))
            } else {
                val resources = mutableListOf<VideoResourceEntity>()
                // Each entry is read as an object with string url and quality members, and
                // resources keep the array's order.
                progressiveArray?.forEach {
                    resources.add(
                        VideoResourceEntity(
                            url = it.asJsonObject["url"].asString,
                            quality = it.asJsonObject["quality"].asString
                        )
                    )
                }
                Result.Success(resources)
            }
        } else Result.Failure(Error.InternalError(message = "Bad response. Code: ${obj.code()}"))
    }
}
