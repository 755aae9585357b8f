/*
 * Converts the savings testimonials response into a Result. When "data" is a JSON array, each
 * element is parsed into a SavingsTestimonialsEntity. Otherwise the result is a failure holding
 * the HTTP status code.
 */
package com.brarilia.brarilia.data.onboarding.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.SavingsTestimonialsEntity
import retrofit2.Response

internal object JsonResponseToSavingsTestimonials :
    DefaultApiResponseMapper<List<SavingsTestimonialsEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<SavingsTestimonialsEntity>> = if (body.containsJsonArray("data")) {
        val jsonArray = body.getAsJsonArray("data")

        // With snake-case naming, a field like fooBar reads the key foo_bar. Gson ignores Kotlin
        // nullability, so a missing key can leave a non-null field holding null.
        val mappedData = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
            .fromJson<List<SavingsTestimonialsEntity>>(
                jsonArray,
                object : TypeToken<List<SavingsTestimonialsEntity>>() {}.type
            )

        Result.Success(mappedData)
    } else {
        Result.Failure(Error.ServerError(response.code(), "Bad response!"))
    }
}
