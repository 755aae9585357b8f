/*
 * Lists the environments the environment manager reports as available, wrapped in a success
 * result.
 */
package com.brarilia.brarilia.domain.platform.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.platform.EnvironmentManager

class GetAvailableEnvironmentsUseCase(
    private val environmentManager: EnvironmentManager,
) : SimpleUseCase<List<EnvironmentEntity>> {
    override suspend fun getResult(): Result<List<EnvironmentEntity>> {
        // Always a Success here, so any exception from the manager propagates rather than becoming
        // a failure result.
        return Result.Success(environmentManager.getAvailableEnvironments())
    }
}
