/*
 * Contract for a parameter store; every operation suspends and returns a domain Result, and single
 * lookups go by code string.
 */
package com.brarilia.brarilia.domain.parameters.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.GenericParameterEntity
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams

interface ParametersRepository {

    suspend fun getAll(params: GetParametersParams): Result<List<ParameterEntity>>

    suspend fun saveAll(parameters: List<ParameterEntity>): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>

    suspend fun getByCode(code: String): Result<ParameterEntity>

    /**
     * The Class argument names the expected value type T, because generic type arguments are
     * erased at runtime.
     */
    suspend fun <T> getByCodeAndType(code: String, clazz: Class<T>): Result<GenericParameterEntity<T>>
}
