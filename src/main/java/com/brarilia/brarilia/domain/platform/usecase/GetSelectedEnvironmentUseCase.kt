/*
 * Returns the environment the environment manager currently reports, wrapped in a success result.
 */
package com.brarilia.brarilia.domain.platform.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.platform.EnvironmentManager

class GetSelectedEnvironmentUseCase(
    private val environmentManager: EnvironmentManager,
) : SimpleUseCase<EnvironmentEntity> {
    override suspend fun getResult(): Result<EnvironmentEntity> {
        // getCurrentEnvironment yields a non-null entity here, unlike getSelectedEnvironment,
        // which the reset check treats as nullable.
        return Result.Success(environmentManager.getCurrentEnvironment())
    }
}
