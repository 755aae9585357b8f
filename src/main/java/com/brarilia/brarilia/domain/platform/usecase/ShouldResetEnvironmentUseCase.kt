/*
 * Reports true only when the manager holds a saved environment that differs from its default.
 */
package com.brarilia.brarilia.domain.platform.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentManager

class ShouldResetEnvironmentUseCase(
    private val environmentManager: EnvironmentManager,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        val savedEnvironment = environmentManager.getSelectedEnvironment()
        return Result.Success(
            !(savedEnvironment == null || savedEnvironment == environmentManager.defaultEnvironment)
        )
    }
}
