package com.co.talvator.model

import com.google.gson.JsonDeserializer

/**
 * An entry that contains information related to the deserialization
 * of a custom object. It is linked to @see [com.google.gson.JsonDeserializer]
 *
 * @property clazz class the [deserializer] applies to
 * @property deserializer deserializer used for [clazz]
 */
data class DeserializationRule(
    val clazz: Class<*>,
    val deserializer: JsonDeserializer<*>
)
