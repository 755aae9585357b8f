package com.brarilia.brarilia.data.parameters.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams

/**
 * Definition of methods provided by the remote parameters data source
 */
interface ParametersRemoteDataSource {
    /**
     * Fetches the parameter list.
     */
    suspend fun getAll(params: GetParametersParams): Result<List<ParameterEntity>>
}
