/*
 * Declares the local storage contract for parameters: bulk save and delete that report a Boolean,
 * and lookup by code either as a plain entity or as a typed generic entity.
 */
package com.brarilia.brarilia.data.parameters.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.GenericParameterEntity
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity

interface ParametersLocalDataSource {
    suspend fun deleteAll(): Result<Boolean>

    suspend fun getByCode(code: String): Result<ParameterEntity>

    /**
     * clazz supplies at runtime the type that T alone cannot provide.
     */
    suspend fun <T> getByCodeAndType(code: String, clazz: Class<T>): Result<GenericParameterEntity<T>>

    suspend fun saveAll(parameters: List<ParameterEntity>): Result<Boolean>
}
