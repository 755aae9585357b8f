/*
 * Parameterless use case that gets the device identifier by delegating directly to
 * SystemRepository and passing its Result through untouched.
 */
package com.brarilia.brarilia.domain.system.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.system.SystemRepository

class GetSystemIdentifierUseCase(
    private val systemRepository: SystemRepository
) : SimpleUseCase<String> {

    override suspend fun getResult(): Result<String> =
        systemRepository.getDeviceIdentifier()
}
