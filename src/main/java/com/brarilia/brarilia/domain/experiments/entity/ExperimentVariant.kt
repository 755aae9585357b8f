/*
 * Wraps one experiment assignment as a key and an optional raw payload string, and offers typed
 * readings of both. Every reader catches parse failures and returns null, so callers never see an
 * exception from malformed data.
 */
package com.brarilia.brarilia.domain.experiments.entity

import com.brarilia.brarilia.domain.msa.model.MsaLandingPageUiModel
import com.brarilia.brarilia.domain.msa.model.ProductSelectionPageUiModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * isTreatmentVariant compares the whole key to this value, case-sensitively.
 */
private const val TREATMENT_VARIANT = "treatment"

private const val VALUE_KEY = "value"

data class ExperimentVariant(
    val key: String,
    val payload: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperimentVariant) return false

        if (key != other.key) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    fun isTreatmentVariant() = key == TREATMENT_VARIANT

    /**
     * The payload read as the MSA landing page cards; null when it is absent or not such a list.
     */
    val msaLandingPageCards: List<MsaLandingPageUiModel>?
        get() = payloadAs(object : TypeToken<List<MsaLandingPageUiModel>>() {})

    /**
     * The payload read as the product selection page content, or null.
     */
    val productSelectionPageContent: ProductSelectionPageUiModel?
        get() = payloadAs(object : TypeToken<ProductSelectionPageUiModel>() {})

    /**
     * Builds a new Gson each call that maps snake_case JSON names to camelCase fields; null
     * payload or any parse error yields null.
     */
    private fun <T> payloadAs(type: TypeToken<T>): T? = try {
        payload?.let {
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson<T>(it, type.type)
        }
    } catch (exception: Exception) {
        null
    }

    /**
     * Uppercases the key, then looks it up by enum constant name: key "treatment" matches
     * TREATMENT; a key with no matching constant throws, and that returns null.
     */
    inline fun <reified T : Enum<T>> getKeyAsEnum(): T? {
        return try {
            enumValueOf<T>(key.uppercase())
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Reads the "value" number from a JSON payload, e.g. {"value": 1.5} gives 1.5; a missing key
     * or non-JSON payload gives null.
     */
    val valueAsDouble: Double? get() {
        return try {
            payload?.let { JSONObject(it).getDouble(VALUE_KEY) }
        } catch (exception: Exception) {
            null
        }
    }
}
