/*
 * Loads the list of driver range types from the account repository and returns that Result
 * unchanged, with a nullable list on success and the repository's failure otherwise.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase

class GetDriverRangeTypesUseCase(
    private val accountRepository: AccountRepository
) : SimpleUseCase<List<DriverRangeEntity>?> {
    override suspend fun getResult(): Result<List<DriverRangeEntity>?> {
        return accountRepository.getDriverRangeTypes()
    }
}
