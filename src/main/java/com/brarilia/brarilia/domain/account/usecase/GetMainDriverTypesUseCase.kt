/*
 * Passes the account repository's main driver-type list through unchanged; its success type is a
 * non-null list, whereas the all-types use case allows null.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase

class GetMainDriverTypesUseCase(
    private val accountRepository: AccountRepository
) : SimpleUseCase<List<DriverTypeEntity>> {
    override suspend fun getResult(): Result<List<DriverTypeEntity>> {
        return accountRepository.getMainDriverTypes()
    }
}
