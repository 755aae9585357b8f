package com.brarilia.brarilia.domain.parameters.entity

data class ParameterEntity(
        val id: String,
        val name: String? = null,
        val code: String,
        private val value: Any? = null,
        val description: String? = null,
        val attachment: String? = null
) {
    /**
     * Safe casts return null when the stored type differs. An Int value gives null from
     * getValueAsDouble, with no numeric conversion.
     */
    fun getValueAsString(): String? = value as? String
    fun getValueAsInt(): Int? = value as? Int
    fun getValueAsDouble(): Double? = value as? Double
    fun getValueAsBoolean(): Boolean? = value as? Boolean
}
