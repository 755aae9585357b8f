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
     * valueAsDouble, with no numeric conversion.
     */
    val valueAsString: String? get() = value as? String
    val valueAsInt: Int? get() = value as? Int
    val valueAsDouble: Double? get() = value as? Double
    val valueAsBoolean: Boolean? get() = value as? Boolean
}
