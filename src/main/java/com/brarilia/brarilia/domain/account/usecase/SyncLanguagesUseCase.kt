/*
 * Replaces the locally stored languages with those fetched from the account repository. If the
 * fetch fails, the call returns early and the stored list is left untouched.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SyncLanguagesUseCase(
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val languages = when (val result = accountRepository.getLanguages()) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }

        // Deleting first means the saved list holds only the fetched languages. The result of the
        // delete is ignored.
        sessionRepository.deleteLanguages()
        return sessionRepository.saveLanguages(languages)
    }
}
