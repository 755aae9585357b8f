/*
 * Returns the full list of driver types directly from the account repository, with no filtering or
 * caching, through the shared SimpleUseCase entry point.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase

class GetDriverTypesUseCase(
    private val accountRepository: AccountRepository
): SimpleUseCase<List<DriverTypeEntity>> {
    override suspend fun getResult(): Result<List<DriverTypeEntity>> {
        return accountRepository.getAllDriverTypes()
    }
}
