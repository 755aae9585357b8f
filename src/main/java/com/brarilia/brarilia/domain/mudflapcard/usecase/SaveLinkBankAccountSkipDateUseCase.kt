/*
 * Saves the given date as the link-bank-account modal skip date and returns the result of that
 * save.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveLinkBankAccountSkipDateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        val resultGetExisting = sessionRepository.getLinkBankAccountModalSkipDate()
        // If a non-blank skip date is already stored, the modal is also marked seen before the new
        // date is saved. A failed read or a blank date skips this step, and the result of
        // setLinkBankAccountSeen is not used.
        if (resultGetExisting is Result.Success && resultGetExisting.data.isNotBlank()) {
            sessionRepository.setLinkBankAccountSeen()
        }
        val resultSaveSkipDate = sessionRepository.saveLinkBankAccountSkipDate(params)
        return resultSaveSkipDate
    }
}
