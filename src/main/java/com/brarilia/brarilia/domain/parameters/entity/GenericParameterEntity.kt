/*
 * Parameter record whose value is typed as T, unlike ParameterEntity's untyped value.
 */
package com.brarilia.brarilia.domain.parameters.entity

class GenericParameterEntity<T>(
        val id: String,
        val name: String?,
        val description: String?,
        val code: String,
        val value: T
)
