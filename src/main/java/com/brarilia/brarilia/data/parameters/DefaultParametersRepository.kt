/*
 * Implements ParametersRepository by handing each call to one of two data sources: getAll reads
 * from the remote source, while deleteAll, getByCode, getByCodeAndType and saveAll go to the local
 * store. Nothing is cached or merged here, and getAll does not write what it fetches. A caller
 * that wants fetched parameters to be found by getByCode must pass them to saveAll itself.
 */
package com.brarilia.brarilia.data.parameters

import com.brarilia.brarilia.data.parameters.datasource.local.ParametersLocalDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.GenericParameterEntity
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams

class DefaultParametersRepository(
    private val parametersRemoteDataSource: ParametersRemoteDataSource,
    private val parametersLocalDataSource: ParametersLocalDataSource
) : ParametersRepository {
    override suspend fun deleteAll(): Result<Boolean> {
        return parametersLocalDataSource.deleteAll()
    }

    override suspend fun getAll(params: GetParametersParams): Result<List<ParameterEntity>> {
        // The remote Result is returned unchanged, so failures reach the caller as they are.
        return parametersRemoteDataSource.getAll(params)
    }

    override suspend fun getByCode(code: String): Result<ParameterEntity> {
        return parametersLocalDataSource.getByCode(code)
    }

    override suspend fun <T> getByCodeAndType(code: String, clazz: Class<T>): Result<GenericParameterEntity<T>> {
        return parametersLocalDataSource.getByCodeAndType(code, clazz)
    }

    override suspend fun saveAll(parameters: List<ParameterEntity>): Result<Boolean> {
        return parametersLocalDataSource.saveAll(parameters)
    }
}
