/*
 * Fetches the full driver-type list from the account repository and returns its Result unchanged;
 * unlike the main and other lists, the data may be null.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase

class GetAllDriverTypesUseCase(
    private val accountRepository: AccountRepository
) : SimpleUseCase<List<DriverTypeEntity>?> {
    override suspend fun getResult(): Result<List<DriverTypeEntity>?> {
        return accountRepository.getAllDriverTypes()
    }
}
