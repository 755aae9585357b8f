package com.dalratix.docv.capturesdk.common.network.model.stepup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** Looks up a Moshi adapter for one property; the description names the lookup in the error. */
internal object AdapterFactory {
    fun <T> create(moshi: Moshi, type: Class<T>, propertyName: String, description: String): JsonAdapter<T> =
        checkNotNull(moshi.adapter<T>(type, emptySet(), propertyName)) { "$description must not be null" }
}
