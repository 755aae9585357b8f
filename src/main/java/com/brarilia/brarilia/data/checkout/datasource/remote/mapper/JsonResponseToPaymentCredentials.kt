/*
 * Builds a PaymentCredentialsEntity from the body passed through toJson, paired with the id of the
 * first entry in "associated_objects".
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.common.extensions.json.toJson
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import retrofit2.Response

object JsonResponseToPaymentCredentials : DefaultApiResponseMapper<PaymentCredentialsEntity>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<PaymentCredentialsEntity> {
        // Null when the key is absent; only the first element is read later, and any further
        // entries are ignored.
        val associatedObjectArray = body.getAsJsonArray("associated_objects")
        val id = associatedObjectArray?.firstOrNull()?.asJsonObject?.get("id")?.asString

        // A missing array, an empty array or a blank id all end as InternalError.
        return if (id.isNullOrBlank()) Result.Failure(Error.InternalError())
        else Result.Success(PaymentCredentialsEntity(body.toJson(), id))
    }
}
