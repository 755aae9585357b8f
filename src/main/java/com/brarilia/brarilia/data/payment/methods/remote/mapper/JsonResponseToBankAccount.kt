/*
 * Converts a bank-account response into the generic PaymentMethodEntity. mapResponse requires a
 * data object, copies account_id into payment_method_id and forces the type tag, then parses data
 * with a snake_case Gson that has four enum deserializers. Each deserializer uppercases the JSON
 * string and looks up the constant by name. Blank or unknown values become null, except that
 * TypeDeserializer turns a blank type into CARD.
 */
package com.brarilia.brarilia.data.payment.methods.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonObject
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.payment.methods.entity.RiskDecisionStatus
import java.lang.reflect.Type
import java.util.Locale
import retrofit2.Response

object JsonResponseToBankAccount:
    DefaultApiResponseMapper<PaymentMethodEntity>() {

    /** Formats the backend responses for bank accounts to the generic PaymentMethodEntity model */
    private fun getGsonBuilder(): Gson {
        // A new Gson is built on every call. The snake_case policy makes a field named
        // paymentMethodId read the key payment_method_id, and each registered deserializer handles
        // its enum type wherever that type appears in the entity.
        val gsonBuilder = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(
                PaymentMethodType::class.java,
                TypeDeserializer
            )
            .registerTypeAdapter(
                BankAccountVerificationStatusEntity::class.java,
                BankAccountVerificationStatusDeserializer
            )
            .registerTypeAdapter(
                BankAccountTypeEntity::class.java,
                BankAccountTypeDeserializer
            )
            .registerTypeAdapter(
                RiskDecisionStatus::class.java,
                RiskDecisionStatusDeserializer
            )
        return gsonBuilder.create()
    }

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<PaymentMethodEntity> {
        // Without a data object the result is a failure, even when the HTTP status was successful.
        if(body.containsJsonObject("data")) {
            val data = body.getAsJsonObject("data")
            val paymentMethodId = data.getOrNull("account_id")?.asString
            // A missing or blank account_id leaves data unchanged. Otherwise addProperty
            // overwrites any payment_method_id, so account_id "ab12" gives payment_method_id
            // "ab12".
            if(paymentMethodId.isNullOrBlank().not()) {
                data.addProperty("payment_method_id", paymentMethodId)
            }
            // Whatever type the server sent is replaced, so the type key always holds
            // "bank_account". TypeDeserializer uppercases that to BANK_ACCOUNT, and its blank
            // fallback to CARD never applies on this path.
            data.addProperty("type", "BANK_ACCOUNT".lowercase())
            val type = object: TypeToken<PaymentMethodEntity>() {}.type
            // data was changed in place, so the caller's body also carries the added keys.
            // Exceptions thrown by fromJson are not caught here and propagate to the caller.
            return Result.Success(getGsonBuilder().fromJson(data, type))
        } else {
            return Result.Failure(
                Error.ServerError(
                    response.code(),
                    "Bad response!"
                )
            )
        }
    }


    /**
     * Returns null for a blank string and for a name with no matching constant, because the catch
     * turns valueOf's IllegalArgumentException into null.
     */
    object BankAccountVerificationStatusDeserializer:
        JsonDeserializer<BankAccountVerificationStatusEntity?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): BankAccountVerificationStatusEntity? {
            val stringValue = json?.asString
            if(stringValue.isNullOrBlank()) return null
            return try {
                // Uppercasing with Locale.ROOT makes "pending" look up "PENDING" whatever the
                // device locale is.
                BankAccountVerificationStatusEntity.valueOf(stringValue.uppercase(Locale.ROOT).uppercase(Locale.ROOT))
            } catch (ex: Exception) {
                null
            }
        }
    }

    /**
     * Follows the same rules as the verification-status deserializer: a blank or unknown name
     * gives null.
     */
    object BankAccountTypeDeserializer: JsonDeserializer<BankAccountTypeEntity?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): BankAccountTypeEntity? {
            val stringValue = json?.asString
            if(stringValue.isNullOrBlank()) return null
            return try {
                BankAccountTypeEntity.valueOf(stringValue.uppercase(Locale.ROOT).uppercase(Locale.ROOT))
            } catch (ex: Exception) {
                null
            }
        }
    }

    /**
     * Follows the same rules: a blank or unknown name gives null.
     */
    object RiskDecisionStatusDeserializer: JsonDeserializer<RiskDecisionStatus?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): RiskDecisionStatus? {
            val stringValue = json?.asString
            if(stringValue.isNullOrBlank()) return null
            return try {
                RiskDecisionStatus.valueOf(stringValue.uppercase(Locale.ROOT).uppercase(Locale.ROOT))
            } catch (ex: Exception) {
                null
            }
        }
    }

    /** Falls back to [PaymentMethodType.CARD] when the value is missing or blank */
    object TypeDeserializer: JsonDeserializer<PaymentMethodType?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PaymentMethodType? {
            val stringValue = json?.asString
            if(stringValue.isNullOrBlank()) return PaymentMethodType.CARD
            return try {
                PaymentMethodType.valueOf(
                    stringValue.uppercase(Locale.ROOT).uppercase(Locale.ROOT)
                )
            } catch (ex: Exception) {
                // A non-blank name with no PaymentMethodType constant still yields null, not CARD.
                null
            }
        }
    }

}
